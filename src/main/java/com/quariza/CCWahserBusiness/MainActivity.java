package com.quariza.CCWahserBusiness;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.quariza.CCWahserBusiness.common.common;
import com.quariza.CCWahserBusiness.util.widget.BottomBarBtn.bottomBarBtn;
import com.quariza.CCWahserBusiness.views.Fragment.FragmentAdapter;
import com.quariza.CCWahserBusiness.views.Fragment.MeFragment;
import com.quariza.CCWahserBusiness.views.Fragment.StoreFragment;
import com.quariza.CCWahserBusiness.views.Fragment.WealthFragment;
import com.quariza.CCWahserBusiness.views.ViewPager.noscrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Three fixed pages in a pager that cannot be swiped. Index 0 is store, 1 is wealth and 2 is me.
 * The list order, the click handlers and the cases in changeBottomBtnImage must all use this same
 * numbering.
 */
public class MainActivity extends BaseActivity {
    //底部栏
    private bottomBarBtn storeBtn;
    private bottomBarBtn wealthBtn;
    private bottomBarBtn meBtn;
    //公共部分
    private noscrollViewPager vp;
    private FragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    //Fragment
    private StoreFragment storeFragment;
    private WealthFragment wealthFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // initView must run first because it looks up the pager that initFragmentView configures.
        initView();
        initFragmentView();
    }

    /**
     * 首页初始化
     */
    private void initView() {
        //底部栏三个按钮
        storeBtn = findViewById(R.id.storeBtn);
        wealthBtn = findViewById(R.id.wealthBtn);
        // Each bottom bar view must be a bottomBarBtn, or this assignment throws.
        meBtn = findViewById(R.id.meBtn);
        //Fragment容器
        vp = findViewById(R.id.viewPager);
        //底部栏按钮
        bottomMenu_ClickListener();
    }

    /**
     * 初始化Fragment
     */
    private void initFragmentView() {
        //生成三个Fragment
        storeFragment = new StoreFragment();
        wealthFragment = new WealthFragment();
        meFragment = new MeFragment();
        // The order of these adds sets the page index that the buttons and changeBottomBtnImage rely
        // on.
        mFragmentList.add(storeFragment);
        mFragmentList.add(wealthFragment);
        mFragmentList.add(meFragment);
        //新建一个FragmentAdapter对象
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                mFragmentList);
        //禁止滑动
        vp.setPagingEnabled(false);
        //永不越界
        vp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //绑定
        vp.setOffscreenPageLimit(3);
        // An offscreen limit of 3 covers all three pages, so no page is torn down when switching.
        // The page-change listener is attached only after setCurrentItem(0), so the first
        // highlight is set by the explicit changeBottomBtnImage(0) call.
        vp.setAdapter(mFragmentAdapter);
        //设置默认显示
        vp.setCurrentItem(0);
        //设置默认颜色
        changeBottomBtnImage(0);
        //刷新监听
        vp.setOnPageChangeListener(new viewpagerChangeListener());
    }

    /**
     * 底部栏三个按钮的监听事件
     */
    private void bottomMenu_ClickListener() {
        storeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "storeBtn " + v.getId());
                // Swiping is disabled, so these taps are the only user path to another page. Here
                // the highlight is set directly, and it is set again by onPageSelected.
                vp.setCurrentItem(0, true);
                changeBottomBtnImage(0);
            }
        });
        wealthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "wealthBtn " + v.getId());
                vp.setCurrentItem(1, true);
                changeBottomBtnImage(1);
            }
        });
        meBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common._DEBUG_FLAG) Log.i(common._DEBUG_TITLE, "meBtn " + v.getId());
                vp.setCurrentItem(2, true);
                changeBottomBtnImage(2);
            }
        });
    }

    /**
     * @Method setBottomBtn(),设置底部按钮的图片
     * @param resourceId
     */
    public void setBottomBtn(bottomBarBtn bottomBtn, int resourceId) {
        // Replaces only the image of the button's inner view. The button's state and listener are
        // untouched.
        bottomBtn.getBtn().setImageResource(resourceId);
    }

    /**
     * 改变选中的底部按钮的颜色
     * @param viewPosition
     */
    private void changeBottomBtnImage(int viewPosition) {
        // -1 is skipped explicitly. Any other value outside 0 to 2 falls to default, which leaves
        // all three images unchanged.
        if (viewPosition == -1) {
            return;
        }
        switch (viewPosition) {
            case 0:
                setBottomBtn(storeBtn, R.drawable.storebtn_act_btn);
                setBottomBtn(wealthBtn, R.drawable.wealthbtn_unact_btn);
                setBottomBtn(meBtn, R.drawable.mebtn_unact_btn);
                break;
            case 1:
                setBottomBtn(storeBtn, R.drawable.storebtn_unact_btn);
                setBottomBtn(wealthBtn, R.drawable.wealthbtn_act_btn);
                setBottomBtn(meBtn, R.drawable.mebtn_unact_btn);
                break;
            case 2:
                setBottomBtn(storeBtn, R.drawable.storebtn_unact_btn);
                setBottomBtn(wealthBtn, R.drawable.wealthbtn_unact_btn);
                setBottomBtn(meBtn, R.drawable.mebtn_act_btn);
                break;
            default:
                break;
        }
    }

    //Viewpager刷新监听事件
    class viewpagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Runs on every page selection, including setCurrentItem from code, which keeps the bottom
         * images in step with the visible page.
         */
        @Override
        public void onPageSelected(int position) {
            //刷新成功,更新底部按钮的图片
            changeBottomBtnImage(position);
        }
    }
}
