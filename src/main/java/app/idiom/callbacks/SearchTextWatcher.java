/*
 * Reacts to every edit of the search box. Non-empty text is set in bold, the clear button is shown
 * and a search starts with the activity as its receiver. Empty text goes back to the regular
 * typeface, hides the clear button and reloads the search history.
 */
package app.idiom.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belnorex.dictionaries.activity.SearchActivity;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.http.SearchMethod;

public class SearchTextWatcher implements TextWatcher {
	public final SearchActivity activity;

	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		// This runs on every change, so each keystroke starts a new search request with the full
		// current text.
		if (text.length() > 0) {
			activity.etText.setTypeface(App.boldTypeface);
			activity.ivClearEt.setVisibility(View.VISIBLE);
			SearchMethod.getSearch(activity, text, activity);
		} else {
			activity.etText.setTypeface(App.regularTypeface);
			activity.ivClearEt.setVisibility(View.GONE);
			activity.loadHistory();
		}
	}
}
