/*
 * Abstract data binding for the edit-journal layout, holding its RecyclerView and a loading
 * ProgressBar. It also carries an EditJournalViewModel variable that the concrete subclass applies
 * to the views. All inflate and bind overloads route to ViewDataBinding with this layout's id. The
 * overloads without a component use the default one.
 */
package com.telvovel.ms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.ui.journal.EditJournalViewModel;
import com.telvovel.ms.R;

/**
 * Abstract data binding for activity_fenvanor_edit_journal. The Impl subclass maps the views
 * and applies the EditJournalViewModel.
 */
public abstract class ActivityFenvanorEditJournalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView editJournalRecyclerView;

  @NonNull
  public final ProgressBar progressLoader;

  @Bindable
  protected EditJournalViewModel mViewModel;

  protected ActivityFenvanorEditJournalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView editJournalRecyclerView, ProgressBar progressLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editJournalRecyclerView = editJournalRecyclerView;
    this.progressLoader = progressLoader;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EditJournalViewModel viewModel);

  @Nullable
  public EditJournalViewModel getViewModel() {
    // Returns whatever was last set, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivityFenvanorEditJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityFenvanorEditJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the concrete binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityFenvanorEditJournalBinding>inflateInternal(inflater, R.layout.activity_fenvanor_edit_journal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFenvanorEditJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityFenvanorEditJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFenvanorEditJournalBinding>inflateInternal(inflater, R.layout.activity_fenvanor_edit_journal, null, false, component);
  }

  @NonNull
  public static ActivityFenvanorEditJournalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityFenvanorEditJournalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against this layout's id, and the generic result is cast back
    // to this type.
    return (ActivityFenvanorEditJournalBinding)bind(component, view, R.layout.activity_fenvanor_edit_journal);
  }
}
