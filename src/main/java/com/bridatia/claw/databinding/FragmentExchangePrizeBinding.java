/*
 * Wraps the inflated fragment_exchange_prize layout, holding direct references to its root
 * ConstraintLayout and eleven child views so callers reach them without repeated lookups.
 * Instances come only from the static factories: inflate builds the view tree and hands it to
 * bind, which looks up every required child by id and builds the binding through the private
 * constructor. All fields are final and set once, so a binding never changes after it is built.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentExchangePrizeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView coins;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final TripleTextView equals;

  @NonNull
  public final TripleTextView exchangeButton;

  @NonNull
  public final TripleTextView exchangeValue;

  @NonNull
  public final ShapeableImageView prizeImage;

  @NonNull
  public final AppCompatImageView roundBack;

  @NonNull
  public final AppCompatImageView stars;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  private FragmentExchangePrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView coins,
      @NonNull ConstraintLayout containerData, @NonNull TripleTextView equals,
      @NonNull TripleTextView exchangeButton, @NonNull TripleTextView exchangeValue,
      @NonNull ShapeableImageView prizeImage, @NonNull AppCompatImageView roundBack,
      @NonNull AppCompatImageView stars, @NonNull AppCompatTextView text,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coins = coins;
    this.containerData = containerData;
    this.equals = equals;
    this.exchangeButton = exchangeButton;
    this.exchangeValue = exchangeValue;
    this.prizeImage = prizeImage;
    this.roundBack = roundBack;
    this.stars = stars;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is returned detached.
   */
  @NonNull
  public static FragmentExchangePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done separately by addView, so the view passed to bind is always the layout's
    // own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exchange_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent.
   */
  @NonNull
  public static FragmentExchangePrizeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any missing view breaks out to the error path below and skips the
    // constructor. Reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coins;
      AppCompatImageView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.equals;
      TripleTextView equals = ViewBindings.findChildViewById(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      TripleTextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchange_value;
      TripleTextView exchangeValue = ViewBindings.findChildViewById(rootView, id);
      if (exchangeValue == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ShapeableImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.round_back;
      AppCompatImageView roundBack = ViewBindings.findChildViewById(rootView, id);
      if (roundBack == null) {
        break missingId;
      }

      id = R.id.stars;
      AppCompatImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentExchangePrizeBinding((ConstraintLayout) rootView, closeButton, coins,
          containerData, equals, exchangeButton, exchangeValue, prizeImage, roundBack, stars, text,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // close_button is present but coins is absent, id is R.id.coins, and the message ends with the
    // coins id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
