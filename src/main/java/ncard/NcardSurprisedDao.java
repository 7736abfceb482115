package ncard;

/**
 * DAO of the ncard_surprised table that AppDatabase_Impl creates; the app reads nothing through it.
 */
public interface NcardSurprisedDao {
}
