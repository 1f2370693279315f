/*
 * Connects layout resource ids to binding classes for thirteen layouts so a binding can be built
 * for an inflated view. A static SparseIntArray turns the resource id into a local index from 1 to
 * 13; getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString turns the ids in BR back into names. collectDependencies returns the
 * base-adapters mapper as its single dependency.
 */
package com.telvovel.ms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvovel.ms.databinding.ActivityFenvanorEditJournalBindingImpl;
import com.telvovel.ms.databinding.ActivityCareTeamBindingImpl;
import com.telvovel.ms.databinding.ActivityChartsBindingImpl;
import com.telvovel.ms.databinding.ActivityDrAppointmentEditorBindingImpl;
import com.telvovel.ms.databinding.ActivityDrAppointmentsBindingImpl;
import com.telvovel.ms.databinding.ActivityEditClinicianBindingImpl;
import com.telvovel.ms.databinding.ActivityFindMyDoctorBindingImpl;
import com.telvovel.ms.databinding.ActivityMainBindingImpl;
import com.telvovel.ms.databinding.ActivityMeasurementsBindingImpl;
import com.telvovel.ms.databinding.ActivityMedicationSelectionBindingImpl;
import com.telvovel.ms.databinding.ListItemMedicationBindingImpl;
import com.telvovel.ms.databinding.MyQrCodeFragmentBindingImpl;
import com.telvovel.ms.databinding.ScanQrcodeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYATPOINTOFCAREEDITJOURNAL = 1;

  private static final int LAYOUT_ACTIVITYCARETEAM = 2;

  private static final int LAYOUT_ACTIVITYCHARTS = 3;

  private static final int LAYOUT_ACTIVITYDRAPPOINTMENTEDITOR = 4;

  private static final int LAYOUT_ACTIVITYDRAPPOINTMENTS = 5;

  private static final int LAYOUT_ACTIVITYEDITCLINICIAN = 6;

  private static final int LAYOUT_ACTIVITYFINDMYDOCTOR = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMEASUREMENTS = 9;

  private static final int LAYOUT_ACTIVITYMEDICATIONSELECTION = 10;

  private static final int LAYOUT_LISTITEMMEDICATION = 11;

  private static final int LAYOUT_MYQRCODEFRAGMENT = 12;

  private static final int LAYOUT_SCANQRCODEFRAGMENT = 13;

  /**
   * Keyed by R.layout id, valued by the local index above; capacity 13 matches the thirteen
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fenvanor_edit_journal, LAYOUT_ACTIVITYATPOINTOFCAREEDITJOURNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care_team, LAYOUT_ACTIVITYCARETEAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charts, LAYOUT_ACTIVITYCHARTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dr_appointment_editor, LAYOUT_ACTIVITYDRAPPOINTMENTEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dr_appointments, LAYOUT_ACTIVITYDRAPPOINTMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_clinician, LAYOUT_ACTIVITYEDITCLINICIAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_my_doctor, LAYOUT_ACTIVITYFINDMYDOCTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measurements, LAYOUT_ACTIVITYMEASUREMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medication_selection, LAYOUT_ACTIVITYMEDICATIONSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_medication, LAYOUT_LISTITEMMEDICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_qr_code_fragment, LAYOUT_MYQRCODEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_qrcode_fragment, LAYOUT_SCANQRCODEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Example: a resource id not in the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is treated as an error and throws, not as a miss that
      // returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a root tagged with anything else for that layout
      // throws IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATPOINTOFCAREEDITJOURNAL: {
          if("layout/activity_fenvanor_edit_journal_0".equals(tag)) {
            return new ActivityFenvanorEditJournalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fenvanor_edit_journal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARETEAM: {
          if("layout/activity_care_team_0".equals(tag)) {
            return new ActivityCareTeamBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_care_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTS: {
          if("layout/activity_charts_0".equals(tag)) {
            return new ActivityChartsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAPPOINTMENTEDITOR: {
          if("layout/activity_dr_appointment_editor_0".equals(tag)) {
            return new ActivityDrAppointmentEditorBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dr_appointment_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAPPOINTMENTS: {
          if("layout/activity_dr_appointments_0".equals(tag)) {
            return new ActivityDrAppointmentsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dr_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCLINICIAN: {
          if("layout/activity_edit_clinician_0".equals(tag)) {
            return new ActivityEditClinicianBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_clinician is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDMYDOCTOR: {
          if("layout/activity_find_my_doctor_0".equals(tag)) {
            return new ActivityFindMyDoctorBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_my_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREMENTS: {
          if("layout/activity_measurements_0".equals(tag)) {
            return new ActivityMeasurementsBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICATIONSELECTION: {
          if("layout/activity_medication_selection_0".equals(tag)) {
            return new ActivityMedicationSelectionBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEDICATION: {
          if("layout/list_item_medication_0".equals(tag)) {
            return new ListItemMedicationBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_medication is invalid. Received: " + tag);
        }
        case  LAYOUT_MYQRCODEFRAGMENT: {
          if("layout/my_qr_code_fragment_0".equals(tag)) {
            return new MyQrCodeFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_qr_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANQRCODEFRAGMENT: {
          if("layout/scan_qrcode_fragment_0".equals(tag)) {
            return new ScanQrcodeFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scan_qrcode_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table.
    return null;
  }

  /**
   * Multi-root variant in which views[0] carries the tag; no case here builds a binding, so it
   * returns null, and it throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" returns R.layout.activity_main; an unlisted tag finds no
    // entry and yields 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for convertBrIdToString; as a nested class its static block runs only when
   * that method first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These pairs repeat the constants in BR, so a change to one needs the same change to the
      // other.
      sKeys.put(0, "_all");
      sKeys.put(1, "medication");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, also loaded on first use; its keys must match the tag
   * strings compared in getDataBinder, so a new layout needs an entry here, a constant, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_fenvanor_edit_journal_0", com.telvovel.ms.R.layout.activity_fenvanor_edit_journal);
      sKeys.put("layout/activity_care_team_0", com.telvovel.ms.R.layout.activity_care_team);
      sKeys.put("layout/activity_charts_0", com.telvovel.ms.R.layout.activity_charts);
      sKeys.put("layout/activity_dr_appointment_editor_0", com.telvovel.ms.R.layout.activity_dr_appointment_editor);
      sKeys.put("layout/activity_dr_appointments_0", com.telvovel.ms.R.layout.activity_dr_appointments);
      sKeys.put("layout/activity_edit_clinician_0", com.telvovel.ms.R.layout.activity_edit_clinician);
      sKeys.put("layout/activity_find_my_doctor_0", com.telvovel.ms.R.layout.activity_find_my_doctor);
      sKeys.put("layout/activity_main_0", com.telvovel.ms.R.layout.activity_main);
      sKeys.put("layout/activity_measurements_0", com.telvovel.ms.R.layout.activity_measurements);
      sKeys.put("layout/activity_medication_selection_0", com.telvovel.ms.R.layout.activity_medication_selection);
      sKeys.put("layout/list_item_medication_0", com.telvovel.ms.R.layout.list_item_medication);
      sKeys.put("layout/my_qr_code_fragment_0", com.telvovel.ms.R.layout.my_qr_code_fragment);
      sKeys.put("layout/scan_qrcode_fragment_0", com.telvovel.ms.R.layout.scan_qrcode_fragment);
    }
  }
}
