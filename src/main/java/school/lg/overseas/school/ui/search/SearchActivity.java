/*
 * Hosts a four-tab search screen (school, case, major, knowledge) whose pages are fragments in a
 * ViewPager, and passes the typed keyword to the current page. The intent extras supply the
 * starting tab as a 1-based cat, a source value handed to the search fragments, and an initial
 * keyword. cat is kept equal to the selected page plus one, and setSelect relies on that to pick
 * the fragment type. The keyword follows each edit of the text box and is pushed to a page when
 * the search button or icon is pressed or the page changes.
 */
package school.lg.overseas.school.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;
import com.privetix.common.factory.presenter.BaseContract;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivityV2<BaseContract.Presenter> {
    private TextView searchBtn;
    /**
     * A 1-based tab index: 1 school, 2 case, 3 major, 4 knowledge, matching the fragment order in
     * initTitle.
     */
    private int cat;
    private int source;
    private List<Fragment>listFragment;
    /**
     * Not null after getArgs, and kept in step with the text box by the watcher added in setClick.
     */
    private String keyWord="";
    @BindView(R.id.title_tab)
    TabLayout titleTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_iv)
    ImageView searchIv;


    /**
     * cat picks the opening tab, and source is forwarded to the school, major and knowledge
     * fragments. For example, cat 3 opens the major page at index 2.
     */
    public static void start(Context context, int source, int cat, String keyWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("cat", cat);
        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        searchBtn=findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord=et.getText().toString();
                setSelect(cat-1);
            }
        });
        // getArgs must run before initTitle, because the fragments are built from the cat, source
        // and keyword it reads. The text is set before setClick adds the watcher, so this setText
        // does not trigger it.
        getArgs();
        et.setText(keyWord);
        initTitle();
        setClick();
    }

    private void getArgs(){
        if(getIntent()!=null){
            cat=getIntent().getIntExtra("cat",0);
            source=getIntent().getIntExtra("source",0);
            keyWord=getIntent().getStringExtra("keyWord");
            // A missing or empty extra becomes an empty string and hides the clear icon.
            if(TextUtils.isEmpty(keyWord)){
                deleteIv.setVisibility(View.GONE);
               keyWord="";
            }else{
                deleteIv.setVisibility(View.VISIBLE);
            }
        }

    }

private void setClick(){
    et.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s)){
                deleteIv.setVisibility(View.VISIBLE);
            }else{
                deleteIv.setVisibility(View.GONE);
            }
            keyWord=s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
}

private void setSelect(int pos){
    // The fragment class is chosen from cat, not pos, so callers must keep pos equal to cat - 1.
    // cat 2 is the case tab, the only SearchCaseFragment.
    if(cat==2){
        ((SearchCaseFragment)listFragment.get(pos)).setMKeyWord(keyWord);
    }else{
        ((SearchFragment)listFragment.get(pos)).setMKeyWord(keyWord);
    }
}

    private void initTitle(){
        List<String> titles = Arrays.asList("学校","案例","专业", "知识库");
        List<String> schs = Arrays.asList("school","majorWord","knowWord");
        listFragment=new ArrayList<>();
        // Fragment order must match titles and getIcon: index 0 school, 1 case, 2 major, 3
        // knowledge. schs supplies the key for the three SearchFragment pages.
        listFragment.add(SearchFragment.Companion.getInstance(source,SearchConstant.SEARCH_CATE_SCHOOL,schs.get(0),keyWord));
        listFragment.add(SearchCaseFragment.Companion.getInstance(keyWord));
        listFragment.add(SearchFragment.Companion.getInstance(source,SearchConstant.SEARCH_CATE_MAJOR,schs.get(1),keyWord));
        listFragment.add(SearchFragment.Companion.getInstance(source,SearchConstant.SEARCH_CATE_KNOW,schs.get(2),keyWord));

        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), listFragment,titles ));
        titleTab.setupWithViewPager(viewpager);
        titleTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // cat is 1-based, so it is turned into a page index here.
        viewpager.setCurrentItem(cat-1);
        // Sets the offscreen limit to the page count, so the pager keeps all four fragments.
        viewpager.setOffscreenPageLimit(listFragment.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // cat is updated before setSelect, because setSelect chooses the fragment cast
                // from it.
                cat=position+1;
                setSelect(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must run after setupWithViewPager, which creates the tabs that getTabAt reads.
        setTabIcon();
    }

    private void setTabIcon(){
        // The fixed count of four matches the four fragments and the four layouts in getIcon.
        for(int i=0;i<4;i++){
            titleTab.getTabAt(i).setCustomView(getIcon().get(i));
        }

    }

    private List<Integer> getIcon(){
        return Arrays.asList(R.layout.search_tan_icon_school,R.layout.search_tan_icon_case
                ,R.layout.search_tan_icon_major,R.layout.search_tan_icon_know);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard for the text box whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(et);
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.back, R.id.delete_iv, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete_iv:
                // Clearing the text also triggers the watcher, which empties keyWord.
                et.setText("");
                deleteIv.setVisibility(View.GONE);
                break;
            case R.id.search_iv:
                // Unlike searchBtn, this uses the pager's current index and the keyword the
                // watcher keeps, rather than reading the text box again.
                setSelect(viewpager.getCurrentItem());
                break;
        }
    }
}
