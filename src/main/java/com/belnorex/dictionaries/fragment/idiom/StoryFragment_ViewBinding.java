/*
 * Binds StoryFragment's views by ID and attaches click handlers to the source and story icons.
 * Each handler flips its section between 200 and 5 max lines, re-applies the saved full text, and
 * rotates the icon to 180 or 0 degrees. It then advances that section's counter, a public field on
 * the fragment.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.os5a.no72m.cl7.R;


import common.util.AnimationUtils;

public class StoryFragment_ViewBinding implements Unbinder {
  @UiThread
  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_story = Utils.findRequiredViewAsType(source, R.id.tv_story, "field 'tv_story'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_source_pop, "field 'img_source' and method 'moreInterpretationData'");
    target.img_source = Utils.castView(view, R.id.img_source_pop, "field 'img_source'", ImageView.class);
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so one
    // tap advances the counter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 旋转展开收起图标并切换出处内容的显示行数
        v.setPivotX(v.getWidth() / 2);
        v.setPivotY(v.getHeight() / 2);
        // With the pivot at the icon's centre, the rotation chosen below turns the icon in place.
        float rotation;
        // Example: a count of 0 is even, so the first click expands to 200 lines and turns the
        // icon to 180°. The count is then 1, so the next click collapses to 5 lines and turns it
        // back to 0°.
        if (target.sourceExpandCount % 2 == 0) {
          target.tv_source.setMaxLines(200);
          AnimationUtils.setCollapsibleText(target.tv_source, target.sourceText);
          rotation = 180.0F;
        } else {
          target.tv_source.setMaxLines(5);
          AnimationUtils.setCollapsibleText(target.tv_source, target.sourceText);
          rotation = 0.0F;
        }
        v.setRotation(rotation);
        target.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
        target.sourceExpandCount++;
      }
    });
    view = Utils.findRequiredView(source, R.id.img_story_pop, "field 'img_story' and method 'moreExplainData'");
    target.img_story = Utils.castView(view, R.id.img_story_pop, "field 'img_story'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 旋转展开收起图标并切换典故内容的显示行数
        v.setPivotX(v.getWidth() / 2);
        v.setPivotY(v.getHeight() / 2);
        float rotation;
        // This uses the separate storyExpandCount, so the story toggles independently of the
        // source.
        if (target.storyExpandCount % 2 == 0) {
          target.tv_story.setMaxLines(200);
          AnimationUtils.setCollapsibleText(target.tv_story, target.storyText);
          rotation = 180.0F;
        } else {
          target.tv_story.setMaxLines(5);
          AnimationUtils.setCollapsibleText(target.tv_story, target.storyText);
          rotation = 0.0F;
        }
        v.setRotation(rotation);
        target.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
        target.storyExpandCount++;
      }
    });
    // Bound after the listeners are set, which still works because the handlers read
    // target.scroll_basic only when clicked, after this constructor has returned.
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    TextView sourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
    TextView storyTitle = Utils.findRequiredViewAsType(source, R.id.tv_story_title, "field 'tv_story_title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
