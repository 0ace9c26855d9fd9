package app.task;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dormeno.metro.databinding.LineChipBinding;
import com.google.android.material.chip.Chip;

/**
 * A line chip (layout line_chip, binding LineChipBinding) under the name the line chip rows of the
 * realtime and timetable screens build it by; its root is the chip.
 */
public final class ChipBinding implements ViewBinding {
    public final Chip root;
    public final Chip chip;

    public ChipBinding(LineChipBinding binding) {
        this.root = binding.getRoot();
        this.chip = binding.getRoot();
    }

    public static ChipBinding inflate(LayoutInflater inflater) {
        return new ChipBinding(LineChipBinding.inflate(inflater));
    }

    @Override
    public Chip getRoot() {
        return root;
    }
}
