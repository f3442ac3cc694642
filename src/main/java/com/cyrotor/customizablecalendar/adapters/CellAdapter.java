/*
 * Binds a list of Day values to calendar cell views in a RecyclerView, one cell per day. Each cell
 * is inflated from the given layout, or is a bare TextView when that resource is 0. On every bind,
 * the day and view go to the render listener, and a click handler that reports that day is
 * attached. In CalendarAdapter both listeners are that adapter itself, which decides the selection
 * state.
 */
package com.cyrotor.customizablecalendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;

public class CellAdapter extends RecyclerView.Adapter {

    private AdapterView.OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Replaced outright by setList, so it may be a list shared with the caller.
     */
    private ArrayList<Day> list;
    private int cellLayoutResource;
    private OnDayClickListener onDayClickListener;
    private OnDayRenderListener onDayRenderListener;

    public CellAdapter(Context context, int layoutResource) {
        this.context = context;
        list = new ArrayList<>();
        this.cellLayoutResource = layoutResource;
    }

    /**
     * add, addAll, remove and clear change the list without notifying the RecyclerView; the change
     * shows only after a notify call.
     */
    public void add(Day day) {
        list.add(day);
    }

    public void addAll(ArrayList<Day> list) {
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    public Context getContext() {
        return context;
    }

    public Day getItem(int index) {
        return list.get(index);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    public ArrayList<Day> getList() {
        return list;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CViewHolder cviewHolder = (CViewHolder) holder;
        final Day day = getItem(position);
        // Always reports selected as false; the listener decides the real state.
        if (onDayRenderListener != null) {
            onDayRenderListener.onDayRendered(day, cviewHolder.itemView, false);
        }
        // The handler is set on every bind because views are recycled; it captures this bind's
        // day, so a click reports the day the cell currently shows.
        cviewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDayClickListener != null) {
                    onDayClickListener.onDayClick(day, view);
                }
            }
        });
    }

    @NonNull
    @Override
    public CViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (cellLayoutResource != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(cellLayoutResource, parent, false);
        } else {
            view = new TextView(context);
        }
        // Placeholder, replaced by the handler set in onBindViewHolder, since the holder's view
        // and itemView are the same object.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        CViewHolder viewHolder = new CViewHolder(view);
        return viewHolder;
    }

    public void remove(Day day) {
        list.remove(day);
    }

    /**
     * Keeps the reference without copying, so later edits made by either holder are seen by both.
     */
    public void setList(ArrayList<Day> days) {
        this.list = days;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public void setOnDayRenderListener(OnDayRenderListener onDayRenderListener) {
        this.onDayRenderListener = onDayRenderListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Provide a reference to the views for each data item
    public class CViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public CViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}
