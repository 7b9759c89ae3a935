package app.country;

/**
 * What the picker lists: countries, countries with their currencies, currencies, or currencies
 * with the countries that use them.
 */
public enum PickerMode {
    COUNTRY, COUNTRYandCURRENCY, CURRENCY, CURRENCYandCOUNTRY
}
