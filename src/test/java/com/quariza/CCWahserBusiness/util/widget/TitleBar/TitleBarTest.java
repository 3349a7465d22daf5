/*
 * Builds the title bars straight from attribute sets and checks what each view shows.
 * GoBackTitleBar takes its background, title text, color and size from its attributes, and hides
 * the left icon and left text when goBackLeftTextVisible is false. TextFunctionTitleBar gives each
 * of its five text views its own text, color and size. Right text 1 and the title stay GONE when
 * only a text is set. assertShows checks visibility, text, color and the size in pixels.
 */
package com.quariza.CCWahserBusiness.util.widget.TitleBar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quariza.CCWahserBusiness.AppTestBase;
import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.views.SigninActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TitleBarTest extends AppTestBase {

    @Test
    public void theGoBackTitleBarShowsWhatItsAttributesGive() {
        // The started screen supplies the context the bars are built in.
        Activity screen = start(SigninActivity.class);
        GoBackTitleBar bar = new GoBackTitleBar(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.goBackBackground, "@color/textColorRed")
                .addAttribute(R.attr.goBackLeftTextVisible, "false")
                .addAttribute(R.attr.goBackLeftTextText, "Back")
                .addAttribute(R.attr.goBackTitleText, "Store")
                .addAttribute(R.attr.goBackTitleColor, "#ff00ff00")
                .addAttribute(R.attr.goBackTitleSize, "20sp")
                .build());
        // goBackBackground is given as a color resource and ends up as a ColorDrawable of that
        // color.
        assertEquals(screen.getResources().getColor(R.color.textColorRed), ((ColorDrawable) bar.getBackground()).getColor());
        // With goBackLeftTextVisible false, both the left icon and the left text are GONE.
        assertEquals(View.GONE, bar.getTitleBarLeftIcon().getVisibility());
        assertEquals(View.GONE, bar.getTitleBarLeftText().getVisibility());
        // #ff00ff00 is opaque green, the same int as Color.GREEN.
        assertShows(bar.getTitleBarTitle(), "Store", Color.GREEN, 20);
    }

    @Test
    public void theTextFunctionTitleBarGivesEachViewItsOwnAttributes() {
        Activity screen = start(SigninActivity.class);
        // colors[i] matches view i's color attribute: red, green, blue, cyan and magenta in
        // attribute order.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA};
        TextFunctionTitleBar bar = new TextFunctionTitleBar(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textFunctionRightText1Visible, "true")
                .addAttribute(R.attr.textFunctionRightText2Visible, "true")
                .addAttribute(R.attr.textFunctionLeftIconText, "t0")
                .addAttribute(R.attr.textFunctionLeftTextText, "t1")
                .addAttribute(R.attr.textFunctionTitleText, "t2")
                .addAttribute(R.attr.textFunctionRightText1Text, "t3")
                .addAttribute(R.attr.textFunctionRightText2Text, "t4")
                .addAttribute(R.attr.textFunctionLeftIconColor, "#ffff0000")
                .addAttribute(R.attr.textFunctionLeftTextColor, "#ff00ff00")
                .addAttribute(R.attr.textFunctionTitleColor, "#ff0000ff")
                .addAttribute(R.attr.textFunctionRightText1Color, "#ff00ffff")
                .addAttribute(R.attr.textFunctionRightText2Color, "#ffff00ff")
                .addAttribute(R.attr.textFunctionLeftIconSize, "10sp")
                .addAttribute(R.attr.textFunctionLeftTextSize, "11sp")
                .addAttribute(R.attr.textFunctionTitleSize, "12sp")
                .addAttribute(R.attr.textFunctionRightText1Size, "13sp")
                .addAttribute(R.attr.textFunctionRightText2Size, "14sp")
                .build());
        // The order matches t0 to t4, the colors and the sizes 10sp to 14sp.
        TextView[] views = {bar.getTitleBarLeftIcon(), bar.getTitleBarLeftText(), bar.getTitleBarTitle(),
                bar.getTitleBarRightText1(), bar.getTitleBarRightText2()};
        for (int i = 0; i < views.length; i++) {
            // View i shows "t" + i in colors[i] at (10 + i) sp. For example, i = 3 is right text 1
            // showing t3 in cyan at 13sp.
            assertShows(views[i], "t" + i, colors[i], 10 + i);
        }

        // Only right text 1's text is set, without its visible flag.
        TextFunctionTitleBar plain = new TextFunctionTitleBar(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textFunctionRightText1Text, "t3").build());
        // A text alone does not make right text 1 visible, and with no title attributes the title
        // is GONE too.
        assertEquals(View.GONE, plain.getTitleBarRightText1().getVisibility());
        assertEquals(View.GONE, plain.getTitleBarTitle().getVisibility());
    }

    private static void assertShows(TextView view, String text, int color, int sp) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(text, view.getText().toString());
        assertEquals(color, view.getCurrentTextColor());
        // Converts sp to pixels with the view's own display metrics, since getTextSize returns
        // pixels. The 0.5 px tolerance absorbs rounding.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, view.getResources().getDisplayMetrics());
        assertEquals(px, view.getTextSize(), 0.5f);
    }
}
