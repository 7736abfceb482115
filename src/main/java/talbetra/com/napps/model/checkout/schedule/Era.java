package talbetra.com.napps.model.checkout.schedule;

/**
 * The era of a schedule LocalDate.
 */
public class Era {
}
