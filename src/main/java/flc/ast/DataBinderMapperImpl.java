/*
 * Maps each layout id to the binding class generated for it, so DataBindingUtil can inflate every
 * screen, dialog and list item with typed view fields. For a layout id it does not know, it
 * returns null. It also lists the base adapters library's mapper as a dependency, so that mapper
 * can answer those lookups too.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's binding mapper, as the data binding compiler would write it: layout id to binding
 * class, so that DataBindingUtil can bind each layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The root view passed in belongs to the layout already inflated for layoutId; the Impl built
     * from it is the binding the caller receives.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Every resource id is a distinct constant, so at most one case matches. A layout added to
        // the app without a case here gets no binding from this mapper.
        switch (layoutId) {
            case R.layout.activity_add_memorandum:
                return new ActivityAddMemorandumBindingImpl(component, view);
            case R.layout.activity_add_pet:
                return new ActivityAddPetBindingImpl(component, view);
            case R.layout.activity_appointment:
                return new ActivityAppointmentBindingImpl(component, view);
            case R.layout.activity_check_in:
                return new ActivityCheckInBindingImpl(component, view);
            case R.layout.activity_feeding_staff:
                return new ActivityFeedingStaffBindingImpl(component, view);
            case R.layout.activity_list:
                return new ActivityListBindingImpl(component, view);
            case R.layout.activity_pet_knowledge_list:
                return new ActivityPetKnowledgeListBindingImpl(component, view);
            case R.layout.activity_pet_knowledge_type:
                return new ActivityPetKnowledgeTypeBindingImpl(component, view);
            case R.layout.activity_select_pet:
                return new ActivitySelectPetBindingImpl(component, view);
            case R.layout.dialog_address:
                return new DialogAddressBindingImpl(component, view);
            case R.layout.dialog_tiem:
                return new DialogTiemBindingImpl(component, view);
            case R.layout.fragment_memorandum:
                return new FragmentMemorandumBindingImpl(component, view);
            case R.layout.fragment_pet_sitter:
                return new FragmentPetSitterBindingImpl(component, view);
            case R.layout.item_appointment:
                return new ItemAppointmentBindingImpl(component, view);
            case R.layout.item_feeding_division:
                return new ItemFeedingDivisionBindingImpl(component, view);
            case R.layout.item_knowledge:
                return new ItemKnowledgeBindingImpl(component, view);
            case R.layout.item_memoradum:
                return new ItemMemoradumBindingImpl(component, view);
            case R.layout.item_pet:
                return new ItemPetBindingImpl(component, view);
            case R.layout.item_pet_album:
                return new ItemPetAlbumBindingImpl(component, view);
            case R.layout.item_pet_local:
                return new ItemPetLocalBindingImpl(component, view);
            case R.layout.item_pet_owner:
                return new ItemPetOwnerBindingImpl(component, view);
            case R.layout.item_select_pet:
                return new ItemSelectPetBindingImpl(component, view);
        }
        // A null here tells the merged mapper that this mapper has no binding for the id, so it
        // asks the next mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds a single dependency, which is why its capacity is 1; through it the
        // library's own mapper is also consulted.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
