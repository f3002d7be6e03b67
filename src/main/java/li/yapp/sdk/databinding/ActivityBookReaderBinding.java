/*
 * Declares the typed handle on the book reader layout: the views a screen drives itself are public
 * final fields, set once by the constructor, and the two bindable variables are held here while a
 * generated subclass implements the setters and the binding pass. Callers get an instance from
 * inflate or bind, then set the view model and the loaded data; the getters return whatever was
 * last set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLBookReaderViewPager;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;

/**
 * Data binding of activity_book_reader: the pages, the header (close, title), the footer (seek
 * bar), the recommendation overlay and the loading bar.
 */
public abstract class ActivityBookReaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BlurView recommendBackground;

    @NonNull
    public final MotionLayout recommendFrame;

    @NonNull
    public final ImageView recommendImage;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final YLBookReaderViewPager viewPager;

    /**
     * Read by the subclass's binding pass; null until setViewModel runs.
     */
    @Bindable
    protected YLBookReaderViewModel mViewModel;

    /**
     * The loaded book the header's title is read from; while null, the title text is set to null.
     */
    @Bindable
    protected YLBookReaderViewModel.State.Loaded mLoadedData;

    /**
     * The view arguments must arrive in this declared order; the subclass casts each one out of
     * its slot array before calling here.
     */
    protected ActivityBookReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton, LinearLayout footer, LinearLayout header, ProgressBar progressBar,
            BlurView recommendBackground, MotionLayout recommendFrame, ImageView recommendImage,
            SeekBar seekBar, YLBookReaderViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.footer = footer;
        this.header = header;
        this.progressBar = progressBar;
        this.recommendBackground = recommendBackground;
        this.recommendFrame = recommendFrame;
        this.recommendImage = recommendImage;
        this.seekBar = seekBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable YLBookReaderViewModel viewModel);

    public abstract void setLoadedData(@Nullable YLBookReaderViewModel.State.Loaded loadedData);

    @Nullable
    public YLBookReaderViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public YLBookReaderViewModel.State.Loaded getLoadedData() {
        return mLoadedData;
    }

    /**
     * Inflates with no parent and without attaching, passing no binding component, so the caller
     * attaches the returned root itself.
     */
    @NonNull
    public static ActivityBookReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBookReaderBinding>inflateInternal(inflater, R.layout.activity_book_reader, null, false, null);
    }

    /**
     * Binds a view already inflated from activity_book_reader; the cast assumes the view comes
     * from that layout.
     */
    public static ActivityBookReaderBinding bind(@NonNull View view) {
        return (ActivityBookReaderBinding) ViewDataBinding.bind(null, view, R.layout.activity_book_reader);
    }
}
