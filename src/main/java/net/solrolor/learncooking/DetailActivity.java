/*
 * Shows one recipe, chosen by the id extra, with its picture, title, ingredients and method, and
 * lets the user step to neighbouring ids, toggle the favorite flag or close the screen. The
 * current id and favorite state live in static fields that the next, previous and favorite
 * listeners read and write, and showRecipe redraws every view from a Recipe after each change.
 */
package net.solrolor.learncooking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.solrolor.learncooking.data.CookbookRepository;
import net.solrolor.learncooking.data.Recipe;
import net.solrolor.learncooking.utils.AdLoader;

public class DetailActivity extends Activity {

	/**
	 * Highest id the next button may reach; the next and previous listeners treat ids as running
	 * from 1 up to this count.
	 */
	int recipeCount = 0;

	static String recipeId;
	static int favoriteState;
	static private int pictureRes;
	static private String styleName;
	static private String recipeName;
	static private String recipeMethod;
	static private String recipeMaterial;

	ScrollView scrollView;
	Button favoriteButton;

	private ImageView pictureView;
	private TextView titleView;
	private TextView methodView;
	private TextView materialView;

	private Button nextButton;
	private Button closeButton;
	private Button previousButton;

	final void showRecipe(Recipe recipe) {

		recipeName = recipe.getName();
		recipeMaterial = recipe.getMaterial();
		recipeMethod = recipe.getMethod();
		favoriteState = recipe.getFavorite();
		pictureRes = recipe.getResourceId();

		// A state of 0 shows the empty favorite icon; any other value shows the filled one.
		if (favoriteState == 0) {
			favoriteButton.setBackgroundResource(R.drawable.not_favorite);
		} else {
			favoriteButton.setBackgroundResource(R.drawable.favorite);
		}

		titleView.setText(recipeName);
		pictureView.setImageResource(pictureRes);
		// Ingredients and method are stored as HTML and rendered with Html.fromHtml.
		materialView.setText(Html.fromHtml(recipeMaterial));
		methodView.setText(Html.fromHtml(recipeMethod));

	}

	// onCreate Function
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);

		Intent intent = getIntent();
		
		// Without extras there is no id to show, so creation fails at once with an exception.
		if (intent == null || intent.getExtras() == null) {
			throw new UnsupportedOperationException();
		}
		
		scrollView = (ScrollView) findViewById(R.id.detailScrollView);
		favoriteButton = (Button) findViewById(R.id.detail_favorite_button);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));

		titleView = (TextView) findViewById(R.id.detail_title_text);
		pictureView = (ImageView) findViewById(R.id.food_picture);
		materialView = (TextView) findViewById(R.id.food_material);
		methodView = (TextView) findViewById(R.id.food_method);

		recipeCount = CookbookRepository.getRecipeCount();

		Bundle bundle = getIntent().getExtras();
		recipeId = bundle.getString("id");
		styleName = bundle.getString("sytle_name");

		// The views are looked up above because showRecipe writes to them.
		showRecipe(CookbookRepository.getRecipeById(recipeId));

		previousButton = (Button) findViewById(R.id.preButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		nextButton = (Button) findViewById(R.id.nextButton);
		previousButton.setOnClickListener(new PreviousRecipeListener(this));
		nextButton.setOnClickListener(new NextRecipeListener(this));
		closeButton.setOnClickListener(new CloseActivityListener(this));
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.detailADLayout));
		
	}
	
}
