/*
 * Main screen that switches between a category grid with a search bar and a result list with its
 * own title bar. A category tap starts LoadDataTask and a search starts QueryTask; those tasks and
 * the listeners reach back through package fields and static view fields, so onCreate has to look
 * up the views before any of them run. Result items open DetailActivity, and the back button
 * brings the grid back.
 */
package net.solrolor.learncooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.solrolor.learncooking.adapter.AppGridAdapter;
import net.solrolor.learncooking.adapter.Category;
import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.utils.AdLoader;
import net.solrolor.learncooking.utils.TitleController;

public class MainActivity extends BaseActivity {

	GridView categoryGrid;
	EditText queryInput;
	TextView infoText;
	TextView emptyText;
	LinearLayout queryTitleLayout;
	LinearLayout viewTitleLayout;
	/**
	 * These static views are shared with QueryTask and the other classes of the package; each
	 * onCreate overwrites them with the views of the newest instance.
	 */
	public static TextView loadingText;
	public static LinearLayout adLayout;
	public static LinearLayout loadingLayout;
	static ListView resultList;

	private Button backButton;
	private ImageButton titleIcon;
	private ImageButton searchButton;
	private TitleController titleController;
	private static int gridColumns = 2;
	/**
	 * Built during construction with this activity as its context, before onCreate runs.
	 */
	private CookbookRepository database = new CookbookRepository(MainActivity.this);
	/**
	 * buildCategories pairs pictures and names by index, so both arrays need the same order and at
	 * least as many pictures as names; the last name is the category that only shows a notice.
	 */
	private int[] categoryPictures = { R.drawable.favorite, R.drawable.tudou, R.drawable.baicai, R.drawable.huluobo, R.drawable.other };
	String[] categoryNames = { "我的收藏", "土豆", "白菜", "胡萝卜", "其他菜" };

	// Build categories
	private ArrayList buildCategories() {
		// Built in array order, so each grid position matches the categoryNames index that
		// CategoryItemClickListener uses.
		ArrayList list = new ArrayList();
		for (int i = 0; i < categoryNames.length; i++) {
			list.add(new Category(categoryNames[i], categoryPictures[i], (byte) 0));
		}
		return list;
	}

	/**
	 * The loading panel takes the ad's place while a category loads, as QueryTask does for a
	 * search.
	 */
	static void showLoading(final String text) {
		loadingLayout.setVisibility(View.VISIBLE);
		adLayout.setVisibility(View.INVISIBLE);
		loadingText.setText(text);
	}

	/**
	 * Hides the loading panel and puts the ad back in its place.
	 */
	static void hideLoading() {
		loadingLayout.setVisibility(View.INVISIBLE);
		adLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps the category grid for the result list. A search without hits may have left the empty
	 * text showing.
	 */
	final void showResultList() {
		resultList.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		viewTitleLayout.setVisibility(View.VISIBLE);
		categoryGrid.setVisibility(View.GONE);
		queryTitleLayout.setVisibility(View.GONE);
	}

	public MainActivity() {
		this.titleController = new TitleController();
	}

	// onCreate Function
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// This has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main_layout);

		queryTitleLayout = (LinearLayout) findViewById(R.id.queryTitle);
		viewTitleLayout = (LinearLayout) findViewById(R.id.viewTitle);
		titleIcon = (ImageButton) findViewById(R.id.titleIcon);
		titleController.start(titleIcon);
		titleIcon.setOnClickListener(new MoreInfoClickListener(this));

		queryInput = (AutoCompleteTextView) findViewById(R.id.inputTextView);
		searchButton = (ImageButton) findViewById(R.id.serchButton);
		searchButton.setOnClickListener(new SearchClickListener(this));
		infoText = (TextView) findViewById(R.id.infoTextView);
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackClickListener(this));

		LinearLayout mainListContainer = (LinearLayout) findViewById(R.id.main_body);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		View main_grid = LayoutInflater.from(this).inflate(R.layout.app_main_grid, null);

		// The later lookups come after this addView, so views that belong to the inflated grid
		// layout are already in the hierarchy.
		mainListContainer.addView(main_grid, lp);

		resultList = (ListView) findViewById(R.id.listview);
		emptyText = (TextView) findViewById(R.id.empty_text);
		resultList.setOnItemLongClickListener(new ResultItemLongClickListener(this));
		resultList.setOnItemClickListener(new ResultItemClickListener(this));

		adLayout = (LinearLayout) findViewById(R.id.ADLayout);
		AdLoader.loadAd(this, adLayout);

		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingText = (TextView) findViewById(R.id.loadingText);

		categoryGrid = (GridView) findViewById(R.id.app_grid);

		AppGridAdapter gridAdapter = new AppGridAdapter(this);
		gridAdapter.setItems(buildCategories());
		categoryGrid.setAdapter(gridAdapter);
		categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this));

	}

	// onDestroy Function
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Stops what titleController.start began on the title icon.
		titleController.stop();
		
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate, so the preferences that createShortcut reads are already open.
		createShortcut();
		
	}

}
