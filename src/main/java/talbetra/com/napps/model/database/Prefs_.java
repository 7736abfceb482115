/*
 * Gives typed, key-named access to one Android SharedPreferences file called "Prefs", which holds
 * strings, ints, longs and booleans such as tokens, cart data, onboarding flags and counters. The
 * outer class reads: each accessor pairs one key with a default that get() returns while the key
 * is absent. Writes go through the nested editor returned by edit(). Its accessors carry the same
 * key strings and return the editor again, so several puts can be chained before the changes are
 * applied. Reader and editor share only the underlying SharedPreferences instance, so a value
 * applied through the editor is seen by every reader built on the same file name.
 */
package talbetra.com.napps.model.database;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * The reader keeps no state of its own beyond the SharedPreferences it was built on. Every
 * accessor below is a one-line wrapper around stringField, intField, longField or booleanField
 * with a fixed key and default, so adding, removing or retyping a preference changes nothing else
 * in this class.
 */
public final class Prefs_ extends SharedPreferencesHelper {
    public Prefs_ ( Context context_ ) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file. "Prefs" is the file
        // name on disk: changing it would start from an empty store and leave earlier values
        // unread in the old file.
        super ( context_.getSharedPreferences ( "Prefs", ( 0 ) ) );
    }
    /**
     * Every string key defaults to "", so get() cannot tell a stored empty string from a key that
     * was never written. Code that must tell them apart has to call exists() on the returned field
     * instead.
     */
    public StringPrefField accessToken ( ) {
        return stringField ( "accessToken", "" );
    }

    public StringPrefField anonymousUUID ( ) {
        return stringField ( "anonymousUUID", "" );
    }

    public StringPrefField appleId ( ) {
        return stringField ( "appleId", "" );
    }

    public StringPrefField availableFlags ( ) {
        return stringField ( "availableFlags", "" );
    }

    public StringPrefField cart ( ) {
        return stringField ( "cart", "" );
    }

    /**
     * Int keys default to 0 and are stored with the SharedPreferences int type. Reading the same
     * key through a string or long accessor would throw ClassCastException, so a retyped accessor
     * must change together with its editor method and any data already stored.
     */
    public IntPrefField cartTotalItems ( ) {
        return intField ( "cartTotalItems", 0 );
    }

    public StringPrefField checkout ( ) {
        return stringField ( "checkout", "" );
    }

    public StringPrefField colorsConfig ( ) {
        return stringField ( "colorsConfig", "" );
    }

    public StringPrefField couponTemp ( ) {
        return stringField ( "couponTemp", "" );
    }

    /**
     * As with every int key, a stored 0 and an absent key read back the same, because 0 is also
     * the default here.
     */
    public IntPrefField currentCityCode ( ) {
        return intField ( "currentCityCode", 0 );
    }

    public StringPrefField currentEnvironmentBaseUrl ( ) {
        return stringField ( "currentEnvironmentBaseUrl", "" );
    }

    public StringPrefField currentPostalCode ( ) {
        return stringField ( "currentPostalCode", "" );
    }

    public StringPrefField currentUF ( ) {
        return stringField ( "currentUF", "" );
    }

    /**
     * The key is used exactly as spelled, and the matching editor method must use the identical
     * string. Renaming only the method is harmless, but changing the string orphans the value
     * already stored under the old key.
     */
    public StringPrefField telvoVio ( ) {
        return stringField ( "telvoVio", "" );
    }

    /**
     * Boolean flags read false on a fresh install or after the file is cleared. A false here may
     * therefore mean "never written" as well as "set to false".
     */
    public BooleanPrefField eligibleFreeShipping ( ) {
        return booleanField ( "eligibleFreeShipping", false );
    }

    public StringPrefField facebookId ( ) {
        return stringField ( "facebookId", "" );
    }

    /**
     * The key string matches the method name letter for letter. Keep it unchanged so values
     * written by earlier runs are still found.
     */
    public BooleanPrefField fistAccess ( ) {
        return booleanField ( "fistAccess", false );
    }

    public StringPrefField giftTemp ( ) {
        return stringField ( "giftTemp", "" );
    }

    public StringPrefField googleId ( ) {
        return stringField ( "googleId", "" );
    }

    public StringPrefField headers ( ) {
        return stringField ( "headers", "" );
    }

    public StringPrefField inAppMessageId ( ) {
        return stringField ( "inAppMessageId", "" );
    }

    public BooleanPrefField isListTypeOnBoarding ( ) {
        return booleanField ( "isListTypeOnBoarding", false );
    }

    public BooleanPrefField isLogGaEnabled ( ) {
        return booleanField ( "isLogGaEnabled", false );
    }

    public BooleanPrefField isSearchByImageFirstOnBoarding ( ) {
        return booleanField ( "isSearchByImageFirstOnBoarding", false );
    }

    public BooleanPrefField isWishlistListProductOnBoarding ( ) {
        return booleanField ( "isWishlistListProductOnBoarding", false );
    }

    /**
     * Long keys default to 0l, where the lowercase l is the long suffix, the same as 0L. An absent
     * key and a stored 0 read identically.
     */
    public LongPrefField lastCleanUpMemory ( ) {
        return longField ( "lastCleanUpMemory", 0l );
    }

    public StringPrefField lastZipCode ( ) {
        return stringField ( "lastZipCode", "" );
    }

    public StringPrefField method ( ) {
        return stringField ( "method", "" );
    }

    public StringPrefField microSession ( ) {
        return stringField ( "microSession", "" );
    }

    public StringPrefField nsaf ( ) {
        return stringField ( "nsaf", "" );
    }

    public StringPrefField paymentMethodTemp ( ) {
        return stringField ( "paymentMethodTemp", "" );
    }

    public StringPrefField refreshToken ( ) {
        return stringField ( "refreshToken", "" );
    }

    public StringPrefField rmaRequest ( ) {
        return stringField ( "rmaRequest", "" );
    }

    public StringPrefField salesforceAccessToken ( ) {
        return stringField ( "salesforceAccessToken", "" );
    }

    public StringPrefField salesforceTokenExpire ( ) {
        return stringField ( "salesforceTokenExpire", "" );
    }

    /**
     * Reads 0 until it is first written. Any arithmetic on it then treats that 0 as a real instant
     * at the epoch, not as a missing value.
     */
    public LongPrefField serverDate ( ) {
        return longField ( "serverDate", 0l );
    }

    public BooleanPrefField shouldShowInAppMessage ( ) {
        return booleanField ( "shouldShowInAppMessage", false );
    }

    public StringPrefField nordaLiaUtmSource ( ) {
        return stringField ( "nordaLiaUtmSource", "" );
    }

    public StringPrefField storeConfig ( ) {
        return stringField ( "storeConfig", "" );
    }

    public BooleanPrefField suggestionsMigrated ( ) {
        return booleanField ( "suggestionsMigrated", false );
    }

    public StringPrefField tellmeEmail ( ) {
        return stringField ( "tellmeEmail", "" );
    }

    public StringPrefField tellmeName ( ) {
        return stringField ( "tellmeName", "" );
    }

    public BooleanPrefField termsAccepted ( ) {
        return booleanField ( "termsAccepted", false );
    }

    public StringPrefField tokenType ( ) {
        return stringField ( "tokenType", "" );
    }

    public StringPrefField trackId ( ) {
        return stringField ( "trackId", "" );
    }

    public StringPrefField unmaskedEmail ( ) {
        return stringField ( "unmaskedEmail", "" );
    }

    public IntPrefField unreadFeeds ( ) {
        return intField ( "unreadFeeds", 0 );
    }

    /**
     * The key is kept exactly as spelled in both reader and editor. Only the string, not the
     * method name, decides which stored value is found.
     */
    public IntPrefField unreadNotificatins ( ) {
        return intField ( "unreadNotificatins", 0 );
    }

    public StringPrefField user ( ) {
        return stringField ( "user", "" );
    }

    public StringPrefField userName ( ) {
        return stringField ( "userName", "" );
    }

    public StringPrefField userPreferences ( ) {
        return stringField ( "userPreferences", "" );
    }

    public IntPrefField userPreferredListType ( ) {
        return intField ( "userPreferredListType", 0 );
    }

    public StringPrefField uuid ( ) {
        return stringField ( "uuid", "" );
    }

    public StringPrefField virtualDressingRoomSessionId ( ) {
        return stringField ( "virtualDressingRoomSessionId", "" );
    }

    public StringPrefField visitorCookie ( ) {
        return stringField ( "visitorCookie", "" );
    }

    /**
     * This key and the next are stored as longs and start at 0 when unset. Both must be written
     * through their long editor fields to stay readable here.
     */
    public LongPrefField visitorExpiration ( ) {
        return longField ( "visitorExpiration", 0l );
    }

    public LongPrefField visitorInterval ( ) {
        return longField ( "visitorInterval", 0l );
    }

    public StringPrefField voucherTemp ( ) {
        return stringField ( "voucherTemp", "" );
    }

    /**
     * Each call builds a new editor over the same SharedPreferences. Puts are collected in that
     * editor and are written only when its apply() from EditorHelper runs. For example,
     * edit().cart().put(json).cartTotalItems().put(3).apply() stores both keys in one write, while
     * an editor dropped before apply() changes nothing.
     */
    public Prefs_.PrefsEditor_ edit ( ) {
        return new Prefs_.PrefsEditor_ ( getSharedPreferences ( ) );
    }

    /**
     * The type argument is the editor itself, so each field's put() or remove() hands back this
     * same PrefsEditor_ and the calls can chain. Keys here mirror the readers one for one. They
     * carry no defaults, because defaults only matter when reading.
     */
    public final static class PrefsEditor_ extends EditorHelper < Prefs_.PrefsEditor_ > {
        /**
         * Must receive the SharedPreferences the reader was built on. Given another instance, its
         * writes would land in a different store, and the Prefs_ readers would never see them.
         */
        public PrefsEditor_ ( SharedPreferences sharedPreferences_ ) {
            super ( sharedPreferences_ );
        }
        /**
         * Until the editor's changes are applied, the outer accessToken() reader still returns the
         * old stored value, or "" if none was stored.
         */
        public StringPrefEditorField < Prefs_.PrefsEditor_ > accessToken ( ) {
            return stringField ( "accessToken" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > anonymousUUID ( ) {
            return stringField ( "anonymousUUID" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > appleId ( ) {
            return stringField ( "appleId" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > availableFlags ( ) {
            return stringField ( "availableFlags" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > cart ( ) {
            return stringField ( "cart" );
        }

        /**
         * Typed as int to match its reader. If the same key is put twice in one chain, only the
         * last value is kept: put(2) then put(5) stores 5.
         */
        public IntPrefEditorField < Prefs_.PrefsEditor_ > cartTotalItems ( ) {
            return intField ( "cartTotalItems" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > checkout ( ) {
            return stringField ( "checkout" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > colorsConfig ( ) {
            return stringField ( "colorsConfig" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > couponTemp ( ) {
            return stringField ( "couponTemp" );
        }

        public IntPrefEditorField < Prefs_.PrefsEditor_ > currentCityCode ( ) {
            return intField ( "currentCityCode" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > currentEnvironmentBaseUrl ( ) {
            return stringField ( "currentEnvironmentBaseUrl" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > currentPostalCode ( ) {
            return stringField ( "currentPostalCode" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > currentUF ( ) {
            return stringField ( "currentUF" );
        }

        /**
         * The key string must stay byte-for-byte equal to the reader's key, or writes and reads
         * would address two different entries.
         */
        public StringPrefEditorField < Prefs_.PrefsEditor_ > telvoVio ( ) {
            return stringField ( "telvoVio" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > eligibleFreeShipping ( ) {
            return booleanField ( "eligibleFreeShipping" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > facebookId ( ) {
            return stringField ( "facebookId" );
        }

        /**
         * Same key as the outer fistAccess() reader. Writing false here reads back the same as
         * never writing it at all.
         */
        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > fistAccess ( ) {
            return booleanField ( "fistAccess" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > giftTemp ( ) {
            return stringField ( "giftTemp" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > googleId ( ) {
            return stringField ( "googleId" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > headers ( ) {
            return stringField ( "headers" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > inAppMessageId ( ) {
            return stringField ( "inAppMessageId" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > isListTypeOnBoarding ( ) {
            return booleanField ( "isListTypeOnBoarding" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > isLogGaEnabled ( ) {
            return booleanField ( "isLogGaEnabled" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > isSearchByImageFirstOnBoarding ( ) {
            return booleanField ( "isSearchByImageFirstOnBoarding" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > isWishlistListProductOnBoarding ( ) {
            return booleanField ( "isWishlistListProductOnBoarding" );
        }

        /**
         * Long editor fields take the full 64-bit range, so a millisecond timestamp fits without
         * the overflow an int field would hit after about 2.1 billion.
         */
        public LongPrefEditorField < Prefs_.PrefsEditor_ > lastCleanUpMemory ( ) {
            return longField ( "lastCleanUpMemory" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > lastZipCode ( ) {
            return stringField ( "lastZipCode" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > method ( ) {
            return stringField ( "method" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > microSession ( ) {
            return stringField ( "microSession" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > nsaf ( ) {
            return stringField ( "nsaf" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > paymentMethodTemp ( ) {
            return stringField ( "paymentMethodTemp" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > refreshToken ( ) {
            return stringField ( "refreshToken" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > rmaRequest ( ) {
            return stringField ( "rmaRequest" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > salesforceAccessToken ( ) {
            return stringField ( "salesforceAccessToken" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > salesforceTokenExpire ( ) {
            return stringField ( "salesforceTokenExpire" );
        }

        /**
         * Writes the long that the outer serverDate() reader returns in place of its default of 0.
         */
        public LongPrefEditorField < Prefs_.PrefsEditor_ > serverDate ( ) {
            return longField ( "serverDate" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > shouldShowInAppMessage ( ) {
            return booleanField ( "shouldShowInAppMessage" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > nordaLiaUtmSource ( ) {
            return stringField ( "nordaLiaUtmSource" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > storeConfig ( ) {
            return stringField ( "storeConfig" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > suggestionsMigrated ( ) {
            return booleanField ( "suggestionsMigrated" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > tellmeEmail ( ) {
            return stringField ( "tellmeEmail" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > tellmeName ( ) {
            return stringField ( "tellmeName" );
        }

        public BooleanPrefEditorField < Prefs_.PrefsEditor_ > termsAccepted ( ) {
            return booleanField ( "termsAccepted" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > tokenType ( ) {
            return stringField ( "tokenType" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > trackId ( ) {
            return stringField ( "trackId" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > unmaskedEmail ( ) {
            return stringField ( "unmaskedEmail" );
        }

        public IntPrefEditorField < Prefs_.PrefsEditor_ > unreadFeeds ( ) {
            return intField ( "unreadFeeds" );
        }

        /**
         * Uses the same spelling as the reader, so both sides address one stored entry.
         */
        public IntPrefEditorField < Prefs_.PrefsEditor_ > unreadNotificatins ( ) {
            return intField ( "unreadNotificatins" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > user ( ) {
            return stringField ( "user" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > userName ( ) {
            return stringField ( "userName" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > userPreferences ( ) {
            return stringField ( "userPreferences" );
        }

        public IntPrefEditorField < Prefs_.PrefsEditor_ > userPreferredListType ( ) {
            return intField ( "userPreferredListType" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > uuid ( ) {
            return stringField ( "uuid" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > virtualDressingRoomSessionId ( ) {
            return stringField ( "virtualDressingRoomSessionId" );
        }

        public StringPrefEditorField < Prefs_.PrefsEditor_ > visitorCookie ( ) {
            return stringField ( "visitorCookie" );
        }

        public LongPrefEditorField < Prefs_.PrefsEditor_ > visitorExpiration ( ) {
            return longField ( "visitorExpiration" );
        }

        /**
         * Like visitorExpiration, this is stored as a long. Putting it through an int field under
         * the same key would break the long reader with ClassCastException.
         */
        public LongPrefEditorField < Prefs_.PrefsEditor_ > visitorInterval ( ) {
            return longField ( "visitorInterval" );
        }

        /**
         * To add a preference, add a reader with its default in the outer class and an editor
         * method here with the identical key and the matching field type. Then a write here is
         * always read back by its pair.
         */
        public StringPrefEditorField < Prefs_.PrefsEditor_ > voucherTemp ( ) {
            return stringField ( "voucherTemp" );
        }
    }
}
