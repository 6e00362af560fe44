package naveen.balakrishna;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar$d;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Shows a fixed-text snackbar without an action button, building it and queueing it directly
 * through SnackbarManager.
 */
public final class FabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int[] buttonStyleAttr = Snackbar.SNACKBAR_BUTTON_STYLE_ATTR;
        // Walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout passed as a fallback
        ViewGroup parentGroup = null;
        View candidate = view;
        do {
            if (candidate instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) candidate;
                break;
            }
            if (candidate instanceof FrameLayout) {
                parentGroup = (ViewGroup) candidate;
                if (candidate.getId() == android.R.id.content) {
                    break;
                }
            }
            if (candidate != null) {
                ViewParent parent = candidate.getParent();
                candidate = parent instanceof View ? (View) parent : null;
            }
        } while (candidate != null);
        // Thrown when neither the view nor any ancestor is a CoordinatorLayout or FrameLayout.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        TypedArray styledAttrs = parentGroup.getContext().obtainStyledAttributes(Snackbar.SNACKBAR_BUTTON_STYLE_ATTR);
        // -1 means the theme lacks the attribute, which selects the design layout instead of the
        // material one.
        int buttonStyle = styledAttrs.getResourceId(0, -1);
        styledAttrs.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
        Snackbar snackbar = new Snackbar(parentGroup, contentLayout, contentLayout);

        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        snackbarContentLayout.getMessageView().setText("Replace with your own action");
        // 0 equals Snackbar.LENGTH_LONG.
        snackbar.duration = 0;
        View actionView = snackbarContentLayout.getActionView();
        TextUtils.isEmpty("Action");
        // No click listener is given, so the action button stays hidden
        actionView.setVisibility(8);
        actionView.setOnClickListener(null);
        snackbar.hasAction = false;
        com.google.android.material.snackbar.SnackbarManager manager = com.google.android.material.snackbar.SnackbarManager.getInstance();
        int duration = snackbar.h();
        BaseTransientBottomBar$d callback = snackbar.managerCallback;
        // Held for the whole update so the current and next records are read and replaced
        // together.
        synchronized (manager.lock) {
            if (manager.c(callback)) {
                com.google.android.material.snackbar.SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                current.duration = duration;
                // Removes any message posted with the current record as its token, so its earlier
                // duration no longer applies.
                manager.handler.removeCallbacksAndMessages(current);
                manager.g(manager.currentSnackbar);
            } else {
                if (manager.d(callback)) {
                    manager.nextSnackbar.duration = duration;
                } else {
                    // Replaces whatever was queued, so at most one snackbar waits.
                    manager.nextSnackbar = new com.google.android.material.snackbar.SnackbarManager.SnackbarRecord(duration, callback);
                }
                com.google.android.material.snackbar.SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                // The queued record is shown at once only when nothing is current or this call
                // returns false; otherwise it stays in nextSnackbar.
                if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }
}
