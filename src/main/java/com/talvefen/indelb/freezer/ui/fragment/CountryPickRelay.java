/*
 * Host activities hold this relay rather than the fragment's package-private method; it passes
 * both values unchanged to onCountryPicked, which writes them into the two views.
 */
package com.talvefen.indelb.freezer.ui.fragment;

/**
 * Hands the country that the host activity received from the picker to the phone form.
 */
class CountryPickRelay implements PhoneFormFragment.CountryPickListener {
    final PhoneFormFragment fragment;

    CountryPickRelay(PhoneFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountryPicked(String countryNumber, String countryName) {
        fragment.onCountryPicked(countryNumber, countryName);
    }
}
