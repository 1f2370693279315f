// Stand-in for the sectionedrecyclerviewadapter library (SectionedRecyclerViewAdapter): a
// RecyclerView adapter that shows its sections one after another, each with its header (if any)
// and items, and lets its callers map a list position back to a section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /**
     * The first view type of each section ever added, kept after removal so that view types
     * stay unique while the RecyclerView may still hold views of a removed section.
     */
    private final Map<Section, Integer> sectionViewTypes = new IdentityHashMap<>();
    private int nextViewType = 0;

    /**
     * Adds the section at the end under a generated tag, and returns the tag.
     */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    /**
     * Adds the section at the end under tag, replacing any section with that tag.
     */
    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        if (!sectionViewTypes.containsKey(section)) {
            sectionViewTypes.put(section, nextViewType);
            nextViewType += VIEW_TYPES_PER_SECTION;
        }
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(Section section) {
        sections.values().remove(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int type = section.hasHeader() && position == start
                        ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
                return sectionViewTypes.get(section) + type;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sectionViewTypes.entrySet()) {
            int type = viewType - entry.getValue();
            if (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_ITEM) {
                Section section = entry.getKey();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (type == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
                    return section.getHeaderViewHolder(view);
                }
                View view = inflater.inflate(section.getItemResourceId(), parent, false);
                return section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int positionInSection = getPositionInSection(position);
        if (positionInSection < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, positionInSection);
        }
    }

    /**
     * The section that shows the row at position.
     *
     * @throws IndexOutOfBoundsException if no section does
     */
    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position >= start && position < start + total) {
                return section;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /**
     * The adapter of one section, which maps the section's item positions to this adapter's.
     */
    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(section);
    }

    public class SectionAdapter {
        private final Section section;

        SectionAdapter(Section section) {
            this.section = section;
        }

        /**
         * The list position of the section's item at position, header not counted.
         */
        public int getPositionInAdapter(int position) {
            int start = 0;
            for (Section other : sections.values()) {
                if (other == section) {
                    return start + (section.hasHeader() ? 1 : 0) + position;
                }
                start += other.getSectionItemsTotal();
            }
            throw new IllegalArgumentException("Section is not in this adapter");
        }
    }

    /**
     * The position of the row among its section's items, header not counted; -1 for a header.
     *
     * @throws IndexOutOfBoundsException if no section shows the row
     */
    public int getPositionInSection(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position >= start && position < start + total) {
                return position - start - (section.hasHeader() ? 1 : 0);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
