/*
 * Tests, run under Robolectric, for small helpers: host canonicalisation and the colour, URI and
 * size checks in HostUtils, the lazy Sequence wrappers and joinToString, MaterialButtonHelper's
 * background drawables, EaseTabIndicatorInterpolator's indicator bounds, and
 * BottomSheetStateListener. Each test builds its subject directly, feeds it fixed inputs and
 * compares the results with literal expectations. The numbers helper counts how often a source is
 * opened, which lets the sequence test check laziness. The view tests build a PreviewActivity only
 * to get a Context for the widgets they create.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.EaseTabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.sequences.CountedSequence;
import app.sequences.IterableWrapper;
import app.sequences.JoinToStringKt;
import app.sequences.Sequence;
import app.sequences.TransformingSequence;
import app.ui.sheet.BottomSheetStateListener;
import ui.button.MaterialButtonHelper;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void canonicalHosts() {
        // Brackets are stripped and leading zeros dropped. The two zero runs here are the same
        // length, and the expected output compresses the first one to ::.
        assertEquals("2001:db8::1:0:0:1", HostUtils.toCanonicalHost("[2001:db8:0:0:1:0:0:1]"));
        // The runs of two and three zeros differ in length, so the longer, later run becomes ::,
        // giving 1:0:0:2::3.
        assertEquals("1:0:0:2::3", HostUtils.toCanonicalHost("1:0:0:2:0:0:0:3"));
        assertEquals("::", HostUtils.toCanonicalHost("0:0:0:0:0:0:0:0"));
        assertEquals("1::", HostUtils.toCanonicalHost("1::"));
        assertEquals("::102:304", HostUtils.toCanonicalHost("::1.2.3.4"));
        assertEquals("192.168.1.1", HostUtils.toCanonicalHost("::ffff:192.168.1.1"));
        assertEquals("ab::cd", HostUtils.toCanonicalHost("AB:0:0:0:0:0:0:CD"));
        assertEquals("192.168.1.1", HostUtils.toCanonicalHost("192.168.1.1"));
        // Names are lowercased, and a non-ASCII label becomes its ASCII punycode form with the
        // xn-- prefix.
        assertEquals("example.com", HostUtils.toCanonicalHost("Example.COM"));
        assertEquals("xn--bcher-kva.example", HostUtils.toCanonicalHost("bücher.example"));
        // Each rejected input is also the assertion message, so a failure names it. The list
        // covers a space or hash in a name, an empty string, two :: runs, too few or too many
        // groups, a short or zero-padded dotted quad, and a group wider than four hex digits.
        for (String bad : Arrays.asList("a b", "host#1", "", "1::2::3", "1:2:3", "::1.2.3", "::01.2.3.4", "1:2:3:4:5:6:7:8:9", "12345::")) {
            assertNull(bad, HostUtils.toCanonicalHost(bad));
        }
        assertEquals(128, HostUtils.alphaToInt(0.5f));
        // Both calls use the same colour with alpha 0x80. The boolean decides whether that alpha
        // byte is kept in the text or dropped to leave #RRGGBB.
        assertEquals("#FF0000", HostUtils.toHexColor(0x80FF0000, false));
        assertEquals("#80FF0000", HostUtils.toHexColor(0x80FF0000, true));
        assertTrue(HostUtils.isMediaUri(Uri.parse("content://media/external/images/1")));
        assertFalse(HostUtils.isMediaUri(Uri.parse("file:///sdcard/a.png")));
        assertFalse(HostUtils.isMediaUri(null));
        // 512 passes and 513 fails, so the upper bound is inclusive. -5 by -5 passes, yet a height
        // of Integer.MIN_VALUE fails, so that extreme is not treated like other negatives.
        assertTrue(HostUtils.isSizeValid(512, 384));
        assertTrue(HostUtils.isSizeValid(-5, -5));
        assertFalse(HostUtils.isSizeValid(513, 0));
        assertFalse(HostUtils.isSizeValid(0, Integer.MIN_VALUE));
    }

    /**
     * Every iterator() call on the returned Sequence bumps opened[0], so a test can see whether
     * and how often the source was opened. A one-element array is used because a lambda can only
     * capture effectively final locals.
     */
    private static Sequence<Integer> numbers(int[] opened, Integer... values) {
        return () -> {
            opened[0]++;
            return Arrays.asList(values).iterator();
        };
    }

    /**
     * Drains an iterator into a list so a whole sequence can be compared with assertEquals.
     */
    private static List<Object> list(Iterator<?> iterator) {
        List<Object> items = new ArrayList<>();
        iterator.forEachRemaining(items::add);
        return items;
    }

    @Test
    public void sequencesDropMapAndJoinLazily() {
        int[] opened = {0};
        // A count of 2 skips the first two items. drop(1) on that result skips one more, which is
        // why the chained sequence yields only 4 and 5.
        CountedSequence<Integer> dropped = new CountedSequence<>(numbers(opened, 1, 2, 3, 4, 5), 2);
        Sequence<Integer> more = dropped.drop(1);
        // Nothing has been iterated yet, so the source must still be unopened: building and
        // chaining drops is lazy.
        assertEquals(0, opened[0]);
        assertEquals(Arrays.asList(3, 4, 5), list(dropped.iterator()));
        assertEquals(Arrays.asList(4, 5), list(more.iterator()));
        try {
            // A negative count fails in the constructor, and the exact message is checked.
            new CountedSequence<>(numbers(opened, 1), -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("count must be non-negative, but was -1.", e.getMessage());
        }
        Sequence<Integer> tens = new TransformingSequence<Integer, Integer>(numbers(opened, 1, 2), x -> x * 10);
        assertEquals(Arrays.asList(10, 20), list(tens.iterator()));
        // Wrapping the transforming sequence in IterableWrapper must expose the same mapped items.
        assertEquals(Arrays.asList(10, 20), list(new IterableWrapper(tens).iterator()));

        // With default arguments, items are joined with a comma and a space.
        assertEquals("1, 2, 3", JoinToStringKt.joinToString(numbers(opened, 1, 2, 3), null, null, null, 0, null, null, 31));
        // With a limit of 2, the items left over are replaced by "..." after one more separator.
        // With exactly two items nothing is left over, so no marker appears (the next line shows
        // this).
        assertEquals("1-2-...", JoinToStringKt.joinToString(numbers(opened, 1, 2, 3), "-", null, null, 2, null, null, 22));
        assertEquals("1-2", JoinToStringKt.joinToString(numbers(opened, 1, 2), "-", null, null, 2, null, null, 22));
        // The prefix and postfix wrap the limited output, and a custom truncation marker "~"
        // replaces the default.
        assertEquals("[1|2|~]", JoinToStringKt.joinToString(numbers(opened, 1, 2, 3), "|", "[", "]", 2, "~", null, 0));
    }

    @Test
    public void materialButtonBackgroundFollowsShapeInsetsAndStroke() {
        // The activity is built only so the button has a Context.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        MaterialButton button = new MaterialButton(activity);
        ShapeAppearanceModel rounded = ShapeAppearanceModel.builder().setAllCornerSizes(8f).build();
        MaterialButtonHelper helper = new MaterialButtonHelper(button, rounded);
        // strokeWidth is a plain field read when the drawables are built, so it must be set before
        // updateBackground. Both the main shape drawable and the stroke drawable then report width
        // 3.
        helper.strokeWidth = 3;
        helper.updateBackground();
        assertTrue(button.getBackground() instanceof RippleDrawable);
        assertEquals(3f, helper.getShapeDrawable().getStrokeWidth(), 0f);
        assertEquals(3f, helper.getStrokeShapeDrawable().getStrokeWidth(), 0f);

        ShapeAppearanceModel square = ShapeAppearanceModel.builder().build();
        // assertSame shows that the same model instance, not a copy, reaches both the shape
        // drawable and the inner one.
        helper.setShapeAppearance(square);
        assertSame(square, helper.getShapeDrawable().getShapeAppearanceModel());
        assertSame(square, helper.getInnerShapeDrawable().getShapeAppearanceModel());

        int top = button.getPaddingTop();
        // The first argument (4) is added to the button's existing top padding rather than
        // replacing it.
        helper.updateInsets(4, 6);
        assertEquals(top + 4, button.getPaddingTop());
        helper.strokeWidth = 5;
        // updateStroke alone applies the new width of 5 to the existing shape drawable, without
        // calling updateBackground again.
        helper.updateStroke();
        assertEquals(5f, helper.getShapeDrawable().getStrokeWidth(), 0f);
    }

    @Test
    public void indicatorEasesBetweenTabsAndSheetCommandSetsState() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText("One"));
        tabs.addTab(tabs.newTab().setText("Two"));
        // Measuring and laying out at 400x48 gives the two tab views real left and right edges to
        // interpolate between.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 48);
        View first = tabs.getTabAt(0).view;
        View second = tabs.getTabAt(1).view;
        ColorDrawable indicator = new ColorDrawable();
        // The indicator starts at top 40, and after the call its top must still be 40: only the
        // left and right edges move.
        indicator.setBounds(0, 40, 10, 48);
        EaseTabIndicatorInterpolator ease = new EaseTabIndicatorInterpolator();
        ease.setIndicatorBoundsForOffset(tabs, first, second, 0.5f, indicator);
        Rect bounds = indicator.getBounds();
        // Each share is how far an edge has travelled from the first tab toward the second, 0 at
        // the start and 1 at the end. At offset 0.5 the left edge has moved 1 - cos(pi/4), about
        // 0.29, and the right edge sin(pi/4), about 0.71, so the leading edge runs ahead of the
        // trailing one.
        float leftShare = (bounds.left - first.getLeft()) / (float) (second.getLeft() - first.getLeft());
        float rightShare = (bounds.right - first.getRight()) / (float) (second.getRight() - first.getRight());
        assertEquals(1 - Math.cos(Math.PI / 4), leftShare, 0.01);
        assertEquals(Math.sin(Math.PI / 4), rightShare, 0.01);
        assertEquals(40, bounds.top);
        // Moving from the second tab back to the first, the left edge becomes the leading edge and
        // follows the sin curve.
        ease.setIndicatorBoundsForOffset(tabs, second, first, 0.5f, indicator);
        assertEquals(Math.sin(Math.PI / 4), (indicator.getBounds().left - second.getLeft()) / (float) (first.getLeft() - second.getLeft()), 0.01);

        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // The listener is built with a target state. perform must report true and leave the
        // behaviour in that state.
        assertTrue(new BottomSheetStateListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(first, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
