/*
 * Main screen that puts four fragments in a view pager and ties a tab strip to it. The pager
 * adapter hands back fragment instances that initViews creates once. The tab segment is bound
 * without adapter titles, so the loop adds the four titles by hand, in the same order as the
 * fragments, and notifyDataChanged then draws them.
 */
package yas.korea.tvb;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.Arrays;
import java.util.List;

import yas.korea.tvb.base.BaseActivity;
import yas.korea.tvb.fragment.HomeFrament;
import yas.korea.tvb.fragment.SettingFragment;
import yas.korea.tvb.fragment.Tab2Frament;
import yas.korea.tvb.fragment.Tab3Frament;

/**
 * 主页：首页、DIY、动物壁纸、我的 四个标签
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        List<Fragment> fragments = Arrays.asList(new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new SettingFragment());
        QMUIViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }
        });
        QMUITabSegment tabSegment = findViewById(R.id.tabs);
        // The false flag keeps the segment from taking tab titles from the adapter, which supplies
        // none; the tabs come from the loop below.
        tabSegment.setupWithViewPager(viewPager, false);
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setColor(Color.parseColor("#9A978A"), Color.parseColor("#413907"));
        // Titles must match the fragments list in count and order: home, DIY, animal wallpapers,
        // mine.
        for (String title : new String[]{"首页", "DIY", "动物壁纸", "我的"}) {
            tabSegment.addTab(builder.setText(title).build(this));
        }
        tabSegment.notifyDataChanged();
    }
}
