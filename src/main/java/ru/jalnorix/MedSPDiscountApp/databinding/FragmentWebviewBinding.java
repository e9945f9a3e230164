/*
 * Wraps the fragment_webview layout, whose whole content is a single WebView. Both rootView and
 * webView refer to that same object. inflate creates the view and passes it to bind, which does no
 * id lookups.
 */
package ru.jalnorix.MedSPDiscountApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jalnorix.MedSPDiscountApp.R;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final WebView rootView;

    /**
     * Same object as rootView, since the root itself is the WebView.
     */
    @NonNull
    public final WebView webView;

    private FragmentWebviewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // Explicit null check because, with no lookups, nothing else would reject a null root
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root directly means the layout's top element must be a WebView, or this
        // throws ClassCastException.
        WebView webView = (WebView) rootView;

        return new FragmentWebviewBinding((WebView) rootView, webView);
    }
}
