/*
 * Gives typed access to the views of the activity_news_comment layout. inflate builds the tree and
 * hands its root to bind, which finds the comment bar, the comment RecyclerView, the comment
 * ShapeTextView and one plain View by id, then stores them alongside the root. The lookups run in
 * a fixed order and stop at the first failure, so a returned binding never holds a missing view.
 * Callers use getRoot() as the content view and read the public fields directly.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityNewsCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyComment;

  @NonNull
  public final RecyclerView selectCommentRv;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final View viewOne;

  private ActivityNewsCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyComment, @NonNull RecyclerView selectCommentRv,
      @NonNull ShapeTextView tvComment, @NonNull View viewOne) {
    this.rootView = rootView;
    this.lyComment = lyComment;
    this.selectCommentRv = selectCommentRv;
    this.tvComment = tvComment;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Whether the root is actually added
    // depends on attachToParent, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.activity_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block with id set to the missing view's id. Reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.ly_comment;
      RelativeLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.selectCommentRv;
      RecyclerView selectCommentRv = ViewBindings.findChildViewById(rootView, id);
      if (selectCommentRv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root is cast without a lookup, so this layout's top element must be a RelativeLayout
      // or a ClassCastException is thrown.
      return new ActivityNewsCommentBinding((RelativeLayout) rootView, lyComment, selectCommentRv,
          tvComment, viewOne);
    }
    // The exception names only the first missing id. If both tv_comment and viewOne are absent,
    // only tv_comment is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
