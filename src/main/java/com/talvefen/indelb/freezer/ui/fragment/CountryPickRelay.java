package com.talvefen.indelb.freezer.ui.fragment;

/**
 * Hands the country that the host activity received from the picker to the phone form.
 */
class CountryPickRelay implements AnnotatedFragment.CountryPickListener {
    final AnnotatedFragment fragment;

    CountryPickRelay(AnnotatedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountryPicked(String countryNumber, String countryName) {
        fragment.onCountryPicked(countryNumber, countryName);
    }
}
