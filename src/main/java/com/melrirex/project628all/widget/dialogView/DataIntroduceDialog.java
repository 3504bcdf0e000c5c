/*
 * Shows a fixed dialog whose two text fields render HTML-formatted string resources. It can be
 * closed only through its OK button, because the base dialog is not cancelable.
 */
package com.melrirex.project628all.widget.dialogView;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.widget.TextView;

import com.melrirex.project628all.R;

public class DataIntroduceDialog extends BaseDialog {

    public DataIntroduceDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_data_introduce);

        Resources res = context.getResources();
        TextView tvXy = findViewById(R.id.dialog_introduce_xy);
        // The strings hold HTML markup, so they are parsed into styled text rather than set as
        // plain strings.
        tvXy.setText(Html.fromHtml(res.getString(R.string.data_introduce1)));
        TextView tvMl = findViewById(R.id.dialog_introduce_ml);
        tvMl.setText(Html.fromHtml(res.getString(R.string.data_introduce2)));

        findViewById(R.id.dialog_introduce_ok).setOnClickListener(v -> dismiss());
    }
}
