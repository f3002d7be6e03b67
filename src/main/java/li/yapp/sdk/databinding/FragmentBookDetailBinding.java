/*
 * Binds the fragment_book_detail layout to typed view references. bind looks up fifteen child
 * views by resource id, and only when every one is found does it build an instance that holds
 * them, plus the root, in final fields. Both inflate overloads inflate the layout and pass the
 * result through bind, so every instance made by these factories goes through the same lookup. A
 * missing child makes bind throw rather than return a partly filled binding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView;

public final class FragmentBookDetailBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView author;

    /**
     * Like the other children, bind passes it in only after its lookup succeeds, so it is set on
     * every instance built by bind or inflate.
     */
    public final TextView authorTitle;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final Button buttonBuy;

    @NonNull
    public final Button buttonRead;

    @NonNull
    public final ConstraintLayout buttons;

    @NonNull
    public final LinearLayout cell;

    @NonNull
    public final ScrollView containerInformation;

    @NonNull
    public final TableLayout infoTable;

    @NonNull
    public final ImageView light;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final YLHorizontalScrollView scrollView;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * Stores the given views as they are and checks nothing, so a caller other than bind must
     * supply the matching views itself.
     */
    public FragmentBookDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
            @NonNull TextView authorTitle, @NonNull ImageView bg, @NonNull Button buttonBuy,
            @NonNull Button buttonRead, @NonNull ConstraintLayout buttons,
            @NonNull LinearLayout cell, @NonNull ScrollView containerInformation,
            @NonNull TableLayout infoTable, @NonNull ImageView light,
            @NonNull LinearLayout scrollContent, @NonNull YLHorizontalScrollView scrollView,
            @NonNull ImageView shadow, @NonNull TextView summary, @NonNull TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.authorTitle = authorTitle;
        this.bg = bg;
        this.buttonBuy = buttonBuy;
        this.buttonRead = buttonRead;
        this.buttons = buttons;
        this.cell = cell;
        this.containerInformation = containerInformation;
        this.infoTable = infoTable;
        this.light = light;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, which is the top view of the inflated layout when
        // the instance comes from inflate.
        return rootView;
    }

    /**
     * Looks the children up in a fixed order, author first and title last, and stops at the first
     * absent one. For example, if author and author_title resolve but bg does not, the break
     * leaves id equal to R.id.bg, and the ids after it are never looked up.
     */
    @NonNull
    public static FragmentBookDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one that was not found.
        int id;
        // Breaking out of this labeled block skips the return and lands on the exception below;
        // the block itself can only end in that return.
        missingId: {
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.author_title;
            TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
            if (authorTitle == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.button_buy;
            Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
            if (buttonBuy == null) {
                break missingId;
            }

            id = R.id.button_read;
            Button buttonRead = ViewBindings.findChildViewById(rootView, id);
            if (buttonRead == null) {
                break missingId;
            }

            id = R.id.buttons;
            ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.cell;
            LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
            if (cell == null) {
                break missingId;
            }

            id = R.id.container_information;
            ScrollView containerInformation = ViewBindings.findChildViewById(rootView, id);
            if (containerInformation == null) {
                break missingId;
            }

            id = R.id.info_table;
            TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
            if (infoTable == null) {
                break missingId;
            }

            id = R.id.light;
            ImageView light = ViewBindings.findChildViewById(rootView, id);
            if (light == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            YLHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; a root of another type
            // throws ClassCastException here, after all children were found.
            return new FragmentBookDetailBinding((LinearLayout) rootView, author, authorTitle, bg,
                    buttonBuy, buttonRead, buttons, cell, containerInformation, infoTable, light,
                    scrollContent, scrollView, shadow, summary, title);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from one and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller wants to attach, so the returned view is
        // the layout's own root and not the parent; the parent, when given, still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_book_detail, parent, false);
        // Attaching is done by hand after inflation and needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws only once the root has already
        // been added to the parent.
        return bind(root);
    }
}
