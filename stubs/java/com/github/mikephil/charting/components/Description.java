// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry),
// written from this app's calls: a text drawn at the chart's bottom right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
