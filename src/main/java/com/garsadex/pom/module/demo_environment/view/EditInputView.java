/*
 * Builds a compound input row: a label plus an editable field, both inflated from a layout into
 * this LinearLayout. The constructor reads the label, hint, text, input type and enabled flag from
 * XML attributes, stores them in public fields and applies them to the child views; the setters
 * afterwards keep each field and its view in step. Reads go through getText, which returns the
 * field's live Editable rather than the stored text string, so the text field can lag behind what
 * the user has typed.
 */
package com.garsadex.pom.module.demo_environment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.pom.R;

public class EditInputView extends LinearLayout {
    public TextView labelView;
    public EditText editText;
    public String label;
    public String hint;
    public String text;
    public int inputType;
    public boolean enabled;

    public EditInputView(Context context) {
        this(context, null);
    }

    public EditInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read before inflation so every value is known once the child views exist;
        // getString yields null for any attribute left unset, and a null label or hint simply
        // shows nothing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInputView);
        label = typedArray.getString(R.styleable.EditInputView_inputLabel);
        hint = typedArray.getString(R.styleable.EditInputView_inputHint);
        text = typedArray.getString(R.styleable.EditInputView_inputText);
        // A missing input type falls back to the platform's plain text class, and a missing
        // enabled flag falls back to true.
        inputType = typedArray.getInt(R.styleable.EditInputView_inputTypeValue, InputType.TYPE_CLASS_TEXT);
        enabled = typedArray.getBoolean(R.styleable.EditInputView_inputEnabled, true);
        // recycle returns the TypedArray to the system, so no attribute may be read from it after
        // this line.
        typedArray.recycle();

        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the lookups below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_edit_input, this);

        labelView = findViewById(R.id.tv_label);
        editText = findViewById(R.id.et_edit_input_view_input);

        labelView.setText(label);
        editText.setHint(hint);
        editText.setText(text);
        editText.setInputType(inputType);
        editText.setEnabled(enabled);
    }

    /**
     * Typing changes only this buffer, so callers must read the user's input here rather than from
     * the text field.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public void setLabel(String label) {
        this.label = label;
        labelView.setText(label);
    }

    public void setText(String text) {
        this.text = text;
        editText.setText(text);
    }
}
