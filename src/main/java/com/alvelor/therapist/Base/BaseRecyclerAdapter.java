/*
 * Keeps the items in one ArrayList that every accessor reads and writes in place; none of the
 * changing methods calls a notify method, so a caller that alters the list must tell the
 * RecyclerView itself.
 */
package com.alvelor.therapist.Base;

import android.content.Context;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base RecyclerView adapter holding a list of items. Subclasses create and bind the rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored for subclasses to use; nothing in this class invokes it.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    private Context context;
    private ArrayList<T> list;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount is 0 before anything is added.
        list = new ArrayList<>();
    }

    public void add(T item) {
        list.add(item);
    }

    public void addAll(ArrayList<T> list) {
        // Appends after the current items; a null argument throws NullPointerException.
        this.list.addAll(list);
    }

    public void clear() {
        list.clear();
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
        return list.get(index);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, so changes made through it show in getItemCount and getItem.
     */
    public ArrayList<T> getList() {
        return list;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void setList(ArrayList<T> list) {
        // Keeps the caller's list instance without copying it.
        this.list = list;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
