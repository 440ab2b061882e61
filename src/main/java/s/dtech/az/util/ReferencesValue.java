/*
 * Holds static arrays for the navigation menu: two title lists of 16 entries each and one icon
 * list.
 */
package s.dtech.az.util;

import s.dtech.az.R;

public class ReferencesValue {

	public static final String[] navMenuTitles = { "Home", "10th/12th",
			"ITI/Poly/Diploma", "Graduates", "BE/BTech/Medical",
			"Post Graduate", "Other Vacancies ", "Important Websites",
			"Daily Questions", "PSI/STI/ASST", "Weekly Questions",
			"Latest Updates", "About Rojgar Naukari", "Contact Us",
			"Rate & Review", "Exit" };

	/**
	 * Matches navMenuTitles except for the trailing space in "Post Graduate ".
	 */
	public static final String[] title = { "Home", "10th/12th","ITI/Poly/Diploma", "Graduates", "BE/BTech/Medical","Post Graduate ",
											"Other Vacancies ","Important Websites","Daily Questions","PSI/STI/ASST",
											"Weekly Questions", "Latest Updates", "About Rojgar Naukari" ,"Contact Us",
											"Rate & Review", "Exit" };
	/**
	 * Has only four entries, so the title indices above 3 fall outside this array.
	 */
	public static final int[] icon = {R.drawable.exit,R.drawable.exit, R.drawable.exit, R.drawable.exit };

}
