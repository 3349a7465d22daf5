/*
 * Builds a YesNoConfirm from its Builder with a listener for each button, sets the title and both
 * button texts, and shows it. The test checks the three texts, then presses right and then left.
 * Each press must run only its own listener, exactly once.
 */
package com.quariza.CCWahserBusiness.views.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;

public class YesNoConfirmTest extends AppTestBase {

    @Test
    public void theDialogShowsItsTextsAndRunsTheListenerOfTheButtonPressed() {
        Activity screen = start(SigninActivity.class);
        final StringBuilder pressed = new StringBuilder();
        // Listeners are set on the builder before setConfirmText and create.
        YesNoConfirm.Builder builder = new YesNoConfirm.Builder(screen)
                .setOnleftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pressed.append("no ");
                    }
                })
                .setOnrightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pressed.append("yes ");
                    }
                });
        // Arguments in order: title, left button text, right button text.
        builder.setConfirmText("Sign out?", "No", "Yes");
        YesNoConfirm dialog = builder.create();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Sign out?", ((TextView) dialog.findViewById(R.id.yesno_confirm_titleText)).getText().toString());
        Button left = dialog.findViewById(R.id.yesno_confirm_leftBtn);
        Button right = dialog.findViewById(R.id.yesno_confirm_rightBtn);
        assertEquals("No", left.getText().toString());
        assertEquals("Yes", right.getText().toString());
        // Pressing right first, then left, makes the record read "yes no ". That order proves each
        // button ran its own listener and not the other's.
        right.performClick();
        left.performClick();
        assertEquals("yes no ", pressed.toString());
    }
}
