/*
 * Binds the last_page_item layout to its back text and to an ad view stored under the name
 * tvAdsPlaceholder. Both inflate overloads funnel into bind, which requires btnBack and then
 * tvAdsPlaceholder by id. It throws a NullPointerException naming the first one absent and casts
 * the root to ConstraintLayout last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.startup.ContextUtils;
import com.android.haki.ads.base.HakiAdView;
import com.norletor.privarix.R;

/** Last page of the preview pager (layout last_page_item). */
public final class LastPageItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnBack;
    /**
     * Despite the tv prefix, this field is typed and fetched as a HakiAdView, not a TextView.
     */
    @NonNull public final HakiAdView tvAdsPlaceholder;

    private LastPageItemBinding(@NonNull ConstraintLayout root, @NonNull TextView btnBack, @NonNull HakiAdView tvAdsPlaceholder) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvAdsPlaceholder = tvAdsPlaceholder;
    }

    @Override public @NonNull ConstraintLayout getRoot() { return root; }

    /**
     * With no parent, the inflated root gets no container layout params and is not attached.
     */
    public static @NonNull LastPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull LastPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.last_page_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * A layout missing both children reports btnBack, since it is checked first; a root of another
     * type throws ClassCastException only after both lookups pass.
     */
    public static @NonNull LastPageItemBinding bind(@NonNull View view) {
        TextView btnBack = ContextUtils.findChildView(R.id.btnBack, view);
        if (btnBack == null) throw missing(view, R.id.btnBack);
        HakiAdView tvAdsPlaceholder = ContextUtils.findChildView(R.id.tvAdsPlaceholder, view);
        if (tvAdsPlaceholder == null) throw missing(view, R.id.tvAdsPlaceholder);
        return new LastPageItemBinding((ConstraintLayout) view, btnBack, tvAdsPlaceholder);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
