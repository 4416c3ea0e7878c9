/*
 * Callbacks for setting a title bar's back-button visibility, its title and its right-hand text.
 */
package com.zallerio.superschool.listener;

public interface OnTitleListener {


void setGobackVisibility(int visibility);

void setTitle(CharSequence text);

    void setRightText(CharSequence charSequence);

}
