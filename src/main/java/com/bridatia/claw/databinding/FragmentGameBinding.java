/*
 * Declares the data-binding base for fragment_game, exposing eighteen views of the game screen.
 * They include two WebRTC SurfaceViewRenderer surfaces, a control panel, a timer, a toolbar and a
 * prize area built on a MotionLayout. It declares no bindable variables, so it serves as typed
 * view access. The static inflate and bind overloads reach ViewDataBinding with the fragment_game
 * layout id and, unless a component is supplied, DataBindingUtil's default component, then cast
 * the result to this type.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.CircleImageView;
import com.bridatia.claw.widget.TripleTextView;
import com.bridatia.claw.widget.controls.ControlPanel;
import com.bridatia.claw.widget.timer.TimerView;
import com.bridatia.claw.widget.toolbar.ToolbarView;
import com.bridatia.claw.widget.viewpager.LevelBonusView;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final ControlPanel controlPanel;

  @NonNull
  public final TimerView gameTimer;

  @NonNull
  public final LevelBonusView levelBonusView;

  @NonNull
  public final TripleTextView loadingText;

  @NonNull
  public final AppCompatTextView loadingTextDetail;

  @NonNull
  public final CircleImageView prizeImage;

  @NonNull
  public final FrameLayout prizeLayout;

  @NonNull
  public final MotionLayout prizeMotionLayout;

  @NonNull
  public final TextView prizeNameText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout's root view itself (slot 0 in the subclass), not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SurfaceViewRenderer surfaceViewRenderer;

  @NonNull
  public final SurfaceViewRenderer surfaceViewRendererTop;

  @NonNull
  public final AppCompatImageView switchCameraButton;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarLine;

  @NonNull
  public final AppCompatImageView videoStub;

  /**
   * Takes every view already resolved; the subclass passes them from its mapped bindings array.
   * _localFieldCount is the number of observable slots the base reserves.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ControlPanel controlPanel, TimerView gameTimer, LevelBonusView levelBonusView,
      TripleTextView loadingText, AppCompatTextView loadingTextDetail, CircleImageView prizeImage,
      FrameLayout prizeLayout, MotionLayout prizeMotionLayout, TextView prizeNameText,
      ProgressBar progressBar, ConstraintLayout rootLayout, SurfaceViewRenderer surfaceViewRenderer,
      SurfaceViewRenderer surfaceViewRendererTop, AppCompatImageView switchCameraButton,
      ToolbarView toolbar, AppCompatImageView toolbarBack, AppCompatImageView toolbarLine,
      AppCompatImageView videoStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.gameTimer = gameTimer;
    this.levelBonusView = levelBonusView;
    this.loadingText = loadingText;
    this.loadingTextDetail = loadingTextDetail;
    this.prizeImage = prizeImage;
    this.prizeLayout = prizeLayout;
    this.prizeMotionLayout = prizeMotionLayout;
    this.prizeNameText = prizeNameText;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.surfaceViewRenderer = surfaceViewRenderer;
    this.surfaceViewRendererTop = surfaceViewRendererTop;
    this.switchCameraButton = switchCameraButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLine = toolbarLine;
    this.videoStub = videoStub;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_game, attaching it to root only when attachToRoot
    // is true, and returns the binding for it.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_game, so that its binding is of
    // this type.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
