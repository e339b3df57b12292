/*
 * Adapts a list of server-provided buttons for an AdapterView, showing only each button's name in
 * a row whose TextView is cached in an ApplicationHolder set as the row's tag.
 */
package com.fenvevo.merchant.ui.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvevo.merchant.R;
import com.fenvevo.merchant.serverdriven.model.ButtonData;

import java.util.List;

public class ApplicationAdapter extends BaseAdapter {
    public Activity mActivity;
    public List<ButtonData> mButtons;

    public ApplicationAdapter(Activity activity, List<ButtonData> buttons) {
        mActivity = activity;
        mButtons = buttons;
    }

    @Override
    public int getCount() {
        return mButtons.size();
    }

    @Override
    public Object getItem(int pos) {
        return mButtons.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        final ButtonData button = mButtons.get(pos);
        View view = convertView;
        // A recycled row already carries its holder tag; only new rows are inflated and tagged.
        if (convertView == null) {
            view = inflateView();
        }
        ((ApplicationHolder) view.getTag()).mApplicationName.setText(button.getName());
        return view;
    }

    private View inflateView() {
        ApplicationHolder applicationHolder = new ApplicationHolder();
        // Inflated with no parent, so the layout params of the layout's root are not applied.
        View view = mActivity.getLayoutInflater().inflate(R.layout.adapter_application, null);
        applicationHolder.mApplicationName = (TextView) view.findViewById(R.id.application_name);
        view.setTag(applicationHolder);
        return view;
    }

    public static class ApplicationHolder {
        public TextView mApplicationName;
    }
}
