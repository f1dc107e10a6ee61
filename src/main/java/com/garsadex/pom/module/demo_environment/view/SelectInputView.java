/*
 * Builds a tappable selection row: a label and a read-only value TextView, inflated into this
 * LinearLayout and filled from XML attributes. Unlike the edit row it has no input type or enabled
 * flag. The value changes only through setText, and clicks on the whole row reach callers through
 * setOnClickListener.
 */
package com.garsadex.pom.module.demo_environment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.pom.R;

public class SelectInputView extends LinearLayout {
    public TextView labelView;
    public TextView valueView;
    public String label;
    public String hint;
    public String text;

    public SelectInputView(Context context) {
        this(context, null);
    }

    public SelectInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Unset attributes come back as null, which leaves the label or value blank and the hint
        // hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectInputView);
        label = typedArray.getString(R.styleable.SelectInputView_inputLabel);
        hint = typedArray.getString(R.styleable.SelectInputView_inputHint);
        text = typedArray.getString(R.styleable.SelectInputView_inputText);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_select_input, this);

        labelView = findViewById(R.id.tv_label);
        valueView = findViewById(R.id.tv_select_input_view_input);

        labelView.setText(label);
        // The hint shows on the value view only while its text is empty, so it acts as a
        // placeholder until a choice is set.
        valueView.setHint(hint);
        valueView.setText(text);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // This only forwards to LinearLayout, so the listener is attached to the whole row and not
        // to the value view.
        super.setOnClickListener(l);
    }

    public void setHint(String hint) {
        this.hint = hint;
        valueView.setHint(hint);
    }

    public void setLabel(String label) {
        this.label = label;
        labelView.setText(label);
    }

    public void setText(String text) {
        this.text = text;
        valueView.setText(text);
    }
}
