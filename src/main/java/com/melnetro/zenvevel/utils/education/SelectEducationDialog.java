/*
 * Shows a full-width dialog at the bottom of the screen with a fixed list of education levels.
 * Tapping a row passes its position and label to the listener given at construction and then
 * dismisses the dialog; the cancel icon dismisses it without reporting anything.
 */
package com.melnetro.zenvevel.utils.education;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.DialogSelectEducationBinding;
import com.melnetro.zenvevel.databinding.ItemSelectEducationBinding;

/**
 * Bottom sheet listing education levels; tapping one reports it and closes the dialog.
 */
public class SelectEducationDialog extends Dialog {

    /**
     * index is the row position, which is also the position in EDUCATIONS, so 0 is "High school"
     * and 5 is "Other".
     */
    public interface OnSelectListener {
        void onSelect(int index, String item);
    }

    /**
     * Reordering or inserting entries changes the indexes callers receive.
     */
    private static final String[] EDUCATIONS = {
            "High school", "Associate degree", "Bachelor's degree", "Master's degree", "Doctorate", "Other"
    };

    ImageView mImgCancel;
    RecyclerView mRcv;
    /**
     * May be null; a tap then only closes the dialog.
     */
    private final OnSelectListener mListener;

    public SelectEducationDialog(@NonNull Context context, OnSelectListener listener) {
        super(context, R.style.SelectEducationDialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectEducationBinding binding = DialogSelectEducationBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow can return null; the bottom gravity and full-width layout are then skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mImgCancel = binding.imgCancel;
        mRcv = binding.rcv;
        mImgCancel.setOnClickListener(v -> dismiss());
        mRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcv.setAdapter(new EducationAdapter());
    }

    private class EducationAdapter extends RecyclerView.Adapter<EducationHolder> {

        @NonNull
        @Override
        public EducationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EducationHolder(ItemSelectEducationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EducationHolder holder, int position) {
            String item = EDUCATIONS[position];
            holder.binding.txt.setText(item);
            // The listener is set anew on every bind, so a recycled row never reports its previous
            // item.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured from the bind, and a tap
                // is ignored while the row has no adapter position.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) return;
                if (mListener != null) mListener.onSelect(index, EDUCATIONS[index]);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return EDUCATIONS.length;
        }
    }

    private static class EducationHolder extends RecyclerView.ViewHolder {
        final ItemSelectEducationBinding binding;

        /**
         * Keeps the row binding so onBindViewHolder can reach the text view without lookups.
         */
        EducationHolder(ItemSelectEducationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
