package ru.jalnorix.MedSPDiscountApp;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Reads and drives the Compose screens as a user would, through their semantics: the nodes of every Compose root in
 * every window (screen, dialogs, sheets, popups).
 */
public final class ComposeScreen {

    private ComposeScreen() {
    }

    /** Every Compose root shown now, in all windows. */
    private static List<RootForTest> roots() {
        List<RootForTest> out = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) collectRoots(window, out);
        return out;
    }

    private static void collectRoots(View view, List<RootForTest> out) {
        if (view instanceof RootForTest root) {
            out.add(root);
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collectRoots(group.getChildAt(i), out);
        }
    }

    /** Every semantics node shown now, in all windows. */
    public static List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        for (RootForTest root : roots()) collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The node's own text: its Text lines joined, or its editable text. */
    public static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder text = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString line : config.get(SemanticsProperties.INSTANCE.getText())) text.append(line.getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            text.append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        return text.toString();
    }

    /** All texts shown now, one a line. */
    public static String texts() {
        StringBuilder all = new StringBuilder();
        for (SemanticsNode node : nodes()) {
            String text = text(node);
            if (!text.isEmpty()) all.append(text).append('\n');
        }
        return all.toString();
    }

    /** The first node showing exactly this text, or null. */
    public static SemanticsNode withText(String text) {
        for (SemanticsNode node : nodes()) {
            if (text(node).equals(text)) return node;
        }
        return null;
    }

    /** The text field whose label is the given text, or null. */
    public static SemanticsNode field(String label) {
        for (SemanticsNode node : nodes()) {
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) continue;
            List<SemanticsNode> inside = new ArrayList<>();
            collect(node, inside);
            for (SemanticsNode n : inside) {
                if (n != node && text(n).equals(label)) return node;
            }
        }
        return null;
    }

    /** The node that follows this one in its parent, as the overlay laid over a field. */
    public static SemanticsNode next(SemanticsNode node) {
        List<SemanticsNode> siblings = node.getParent().getChildren();
        for (int i = 0; i < siblings.size() - 1; i++) {
            if (siblings.get(i).getId() == node.getId()) return siblings.get(i + 1);
        }
        return null;
    }

    /** Taps the node, or the nearest node around it that takes taps. */
    @SuppressWarnings("unchecked")
    public static void click(SemanticsNode node) {
        SemanticsNode target = node;
        while (!target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) target = target.getParent();
        ((Function0<Boolean>) act(target, SemanticsActions.INSTANCE.getOnClick())).invoke();
    }

    /**
     * Runs the main looper's due tasks, at most a few hundred (a focused text field's blinking cursor keeps asking
     * for frames, and Robolectric's clock moves on with each frame, so the looper is never idle while one has
     * focus), then lays the Compose roots out: Robolectric draws no frames, and Compose measures what changed when
     * it draws, so that is asked for here as Compose's own test rule does.
     */
    public static void settle() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 300 && !looper.isIdle(); i++) looper.runOneTask();
            for (RootForTest root : roots()) root.measureAndLayoutForTest();
        }
    }

    /**
     * Settles the screen until the condition holds, giving the app's network threads time to answer (not through
     * waitFor: its idle looper never comes while a text field has focus).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a text field, types the text in place of what it held and presses the keyboard's action key. */
    @SuppressWarnings("unchecked")
    public static void type(SemanticsNode field, String text) {
        ((Function0<Boolean>) act(field, SemanticsActions.INSTANCE.getOnClick())).invoke();
        settle();
        ((Function1<AnnotatedString, Boolean>) act(field, SemanticsActions.INSTANCE.getSetText()))
                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        ((Function0<Boolean>) act(field, SemanticsActions.INSTANCE.getOnImeAction())).invoke();
    }

    private static Object act(SemanticsNode node, SemanticsPropertyKey<? extends AccessibilityAction<?>> key) {
        return ((AccessibilityAction<?>) node.getConfig().get(key)).getAction();
    }
}
