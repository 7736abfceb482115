/*
 * Carries one suggestion entry bound from JSON: a list of input strings, an output string and an
 * int weight. Product keeps a list of these; input stays null unless the JSON supplies it.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Suggest implements Serializable {

    private List<String> input = null;
    private String output;
    private int weight;

    public List<String> getInput() {
        return input;
    }

    public void setInput(List<String> input) {
        this.input = input;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
