// Stand-in for the loading-button library's CircularProgressButton, which no registry here
// serves. UpiDirectAddmoneys only declares a field of this type, so a plain button is enough.
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
