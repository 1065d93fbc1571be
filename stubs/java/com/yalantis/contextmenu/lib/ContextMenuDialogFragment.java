// Stand-in for Yalantis context-menu's ContextMenuDialogFragment (com.yalantis:contextmenu): a plain dialog listing the
// menu objects (icon and title) one under the other; a tap reports the entry's position to the listener and closes.
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ContextMenuDialogFragment extends DialogFragment {

    private MenuParams menuParams;
    private Function2<View, Integer, Unit> menuItemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        // The library passes MenuParams in the fragment's arguments; this stub keeps them in a
        // field, which is lost if the system recreates the fragment.
        fragment.menuParams = menuParams;
        return fragment;
    }

    public void setMenuItemClickListener(Function2<View, Integer, Unit> listener) {
        menuItemClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No animation: unlike the library, the entries appear at once as plain text rows.
        Dialog dialog = new Dialog(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        List<MenuObject> objects = menuParams.getMenuObjects();
        for (int i = 0; i < objects.size(); i++) {
            int position = i;
            TextView item = new TextView(requireContext());
            item.setText(objects.get(i).getTitle());
            item.setCompoundDrawablesWithIntrinsicBounds(objects.get(i).getDrawable(), null, null, null);
            item.setCompoundDrawablePadding(padding);
            item.setPadding(padding, 0, padding, 0);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setMinHeight(menuParams.getActionBarSize());
            item.setOnClickListener(view -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.invoke(view, position);
                }
                dismiss();
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.setCanceledOnTouchOutside(menuParams.isClosableOutside());
        return dialog;
    }
}
