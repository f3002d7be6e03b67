/*
 * Holds typed references to the views of the fragment_coupon_detail layout, together with a
 * YLCouponDetailViewModel, for use with the data binding library. The class is abstract:
 * setViewModel is left to a subclass, and the static inflate and bind factories delegate to
 * ViewDataBinding, which returns an instance for that layout that is cast to this type. Every
 * factory overload ends in either inflateInternal or the inherited bind, passing a null binding
 * component unless one is given. The view model is kept in a @Bindable field that getViewModel
 * reads directly.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

/**
 * Callers obtain instances only through the static factories, which let ViewDataBinding create the
 * concrete class tied to R.layout.fragment_coupon_detail.
 */
public abstract class FragmentCouponDetailBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once by the constructor from the arguments it is given; being
     * final, none can be reassigned afterwards.
     */
    @NonNull
    public final ImageView barcode;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout codeContainer;

    @NonNull
    public final FrameLayout codeImageDivider;

    @NonNull
    public final FrameLayout confirmationContainer;

    @NonNull
    public final LinearLayout confirmationContents;

    @NonNull
    public final TextView confirmationDescription;

    @NonNull
    public final ComposeView confirmationNotUse;

    @NonNull
    public final TextView confirmationNotice;

    @NonNull
    public final TextView confirmationTitle;

    @NonNull
    public final FrameLayout confirmationTitleContainer;

    @NonNull
    public final CardView confirmationUse;

    @NonNull
    public final TextView confirmationUseButtonText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ComposeView copyContainer;

    @NonNull
    public final CardView countdownContainer;

    @NonNull
    public final TextView couponCode;

    @NonNull
    public final RelativeLayout couponContainer;

    @NonNull
    public final RelativeLayout expirationContainer;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView expirationDateLabel;

    @NonNull
    public final TextView expirationUsedDate;

    @NonNull
    public final TextView expirationUsedLabel;

    @NonNull
    public final YLLottieSwitchView favorite;

    @NonNull
    public final FrameLayout favoriteContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView imageTitle;

    @NonNull
    public final ImageView imageTitleBackground;

    @NonNull
    public final ConstraintLayout imageTitleContainer;

    @NonNull
    public final LinearLayout imageTitleText;

    @NonNull
    public final RecyclerView information;

    @NonNull
    public final LinearLayout restContainer;

    @NonNull
    public final TextView restLabel;

    @NonNull
    public final TextView restTime;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView startDateWaitText;

    @NonNull
    public final TextView title;

    @NonNull
    public final CardView useButton;

    @NonNull
    public final TextView useButtonText;

    @NonNull
    public final CardView useContainer;

    @NonNull
    public final TextView useCouponButtonText;

    @NonNull
    public final ComposeView webLinkButtonsContainer;
  @Bindable
  protected YLCouponDetailViewModel mViewModel;

  /**
   * Takes every view reference positionally, in the same order as the fields are declared, so a
   * new view in the layout needs a parameter, a field and an assignment kept in step.
   */
  public FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcode, ImageView close, FrameLayout codeContainer,
      FrameLayout codeImageDivider, FrameLayout confirmationContainer,
      LinearLayout confirmationContents, TextView confirmationDescription,
      ComposeView confirmationNotUse, TextView confirmationNotice, TextView confirmationTitle,
      FrameLayout confirmationTitleContainer, CardView confirmationUse,
      TextView confirmationUseButtonText, RelativeLayout container, ComposeView copyContainer,
      CardView countdownContainer, TextView couponCode, RelativeLayout couponContainer,
      RelativeLayout expirationContainer, TextView expirationDate, TextView expirationDateLabel,
      TextView expirationUsedDate, TextView expirationUsedLabel, YLLottieSwitchView favorite,
      FrameLayout favoriteContainer, ImageView image, FrameLayout imageContainer,
      TextView imageTitle, ImageView imageTitleBackground, ConstraintLayout imageTitleContainer,
      LinearLayout imageTitleText, RecyclerView information, LinearLayout restContainer,
      TextView restLabel, TextView restTime, ScrollView scroll, TextView startDateWaitText,
      TextView title, CardView useButton, TextView useButtonText, CardView useContainer,
      TextView useCouponButtonText, ComposeView webLinkButtonsContainer) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.close = close;
    this.codeContainer = codeContainer;
    this.codeImageDivider = codeImageDivider;
    this.confirmationContainer = confirmationContainer;
    this.confirmationContents = confirmationContents;
    this.confirmationDescription = confirmationDescription;
    this.confirmationNotUse = confirmationNotUse;
    this.confirmationNotice = confirmationNotice;
    this.confirmationTitle = confirmationTitle;
    this.confirmationTitleContainer = confirmationTitleContainer;
    this.confirmationUse = confirmationUse;
    this.confirmationUseButtonText = confirmationUseButtonText;
    this.container = container;
    this.copyContainer = copyContainer;
    this.countdownContainer = countdownContainer;
    this.couponCode = couponCode;
    this.couponContainer = couponContainer;
    this.expirationContainer = expirationContainer;
    this.expirationDate = expirationDate;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationUsedDate = expirationUsedDate;
    this.expirationUsedLabel = expirationUsedLabel;
    this.favorite = favorite;
    this.favoriteContainer = favoriteContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageTitle = imageTitle;
    this.imageTitleBackground = imageTitleBackground;
    this.imageTitleContainer = imageTitleContainer;
    this.imageTitleText = imageTitleText;
    this.information = information;
    this.restContainer = restContainer;
    this.restLabel = restLabel;
    this.restTime = restTime;
    this.scroll = scroll;
    this.startDateWaitText = startDateWaitText;
    this.title = title;
    this.useButton = useButton;
    this.useButtonText = useButtonText;
    this.useContainer = useContainer;
    this.useCouponButtonText = useCouponButtonText;
    this.webLinkButtonsContainer = webLinkButtonsContainer;
  }

  /**
   * Accepts null, which clears the view model; how the change reaches the views is up to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable YLCouponDetailViewModel viewModel);

  @Nullable
  public YLCouponDetailViewModel getViewModel() {
    // Returns the stored value without any lookup or copying.
    return mViewModel;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a literal null second argument, this call resolves to the two-argument overload whose
    // second parameter is an Object component, so it inflates with no parent, no attaching and a
    // null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation with a null binding component, routed through the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_coupon_detail under root, attaching it only when
    // attachToRoot is true, and returns the binding for the inflated view. The non-deprecated
    // overloads reach this method with a null component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using the given binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
  }

  public static FragmentCouponDetailBinding bind(@NonNull View view) {
    // Binds an existing view with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the fragment_coupon_detail layout id. The cast
    // assumes the view was inflated from that layout, so that the binding returned is of this
    // type.
    return (FragmentCouponDetailBinding)bind(component, view, R.layout.fragment_coupon_detail);
  }
}
