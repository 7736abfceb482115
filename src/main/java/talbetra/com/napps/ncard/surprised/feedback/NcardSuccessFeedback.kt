package talbetra.com.napps.ncard.surprised.feedback

import java.io.Serializable

/**
 * The feedback a sent form gets; it travels to NcardFormFeedbackActivity as the "feedback" extra.
 */
class NcardSuccessFeedback : Serializable
