package talbetra.com.napps.freegift

/**
 * Unit of a free-gift promotion, read from the closeness item's promotionUnit by name.
 */
enum class FreeGiftPromotionUnitEnum {
    GIFT_CHOOSE
}
