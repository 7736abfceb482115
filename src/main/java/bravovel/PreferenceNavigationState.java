/*
 * Plain mutable holder for a back stack of preference fragment types, a page index and the loaded
 * items body, with no behavior of its own.
 */
package bravovel;

import br.com.talbetra.bravovel.domain.model.AllItemsBody;
import br.com.talbetra.bravovel.domain.model.PreferenceFragmentType;

import java.util.Stack;

public class PreferenceNavigationState {

    public Stack<PreferenceFragmentType> fragmentStack;
    public int pageIndex;
    public AllItemsBody items;
}
