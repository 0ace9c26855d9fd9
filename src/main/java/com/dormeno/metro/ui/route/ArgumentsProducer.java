package com.dormeno.metro.ui.route;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import hf.Function0;

import if_.Lambda;

public final class ArgumentsProducer extends Lambda implements Function0 {
    public final p_2 fragment;

    @Override
    public final Object invoke() {
        // Reads f on every call. Null arguments throw IllegalStateException instead of yielding an
        // empty bundle.
        Bundle arguments = this.fragment.f;
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProducer(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
