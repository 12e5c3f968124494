/*
 * Maps Android layout resource IDs and view tags to the data-binding classes for 42 layouts. A
 * resource ID from R.layout is first turned into a small local number from 1 to 42 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the view's tag
 * against the one string that layout expects, and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource ID, and convertBrIdToString turns a binding
 * property number into its name. Layouts not listed yield null or 0, and collectDependencies
 * returns two further mappers to use alongside this one.
 */
package com.renrovan.bobobrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.databinding.ActivityAddBookBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityAddUrlBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityCameraBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityCropBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityDiscernContentBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityFileBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityHistoryBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityImagePdfBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityLanguageListBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityLauncherBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityMainBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityMonthReadBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityMyShelfBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityTranslateBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityWordListBindingImpl;
import com.renrovan.bobobrowser.databinding.ActivityZipBindingImpl;
import com.renrovan.bobobrowser.databinding.FraMain01BindingImpl;
import com.renrovan.bobobrowser.databinding.FraMain02BindingImpl;
import com.renrovan.bobobrowser.databinding.FraMain03BindingImpl;
import com.renrovan.bobobrowser.databinding.FraMain04BindingImpl;
import com.renrovan.bobobrowser.databinding.FraMainMyBindingImpl;
import com.renrovan.bobobrowser.databinding.FragmentFileBindingImpl;
import com.renrovan.bobobrowser.databinding.FragmentFileRecordsBindingImpl;
import com.renrovan.bobobrowser.databinding.FragmentIdentifyRecordsBindingImpl;
import com.renrovan.bobobrowser.databinding.FragmentImagePdfBindingImpl;
import com.renrovan.bobobrowser.databinding.IncludeEmptyBindingImpl;
import com.renrovan.bobobrowser.databinding.IncludeTitleBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemFileRecordBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemHistoryBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemIdentifyRecordBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemLanguageListBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemMonthReadBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemMyLocalBookBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemShelfBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemUrlBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemWordBindingImpl;
import com.renrovan.bobobrowser.databinding.ItemZipBindingImpl;
import com.renrovan.bobobrowser.databinding.LayoutImgBarBindingImpl;
import com.renrovan.bobobrowser.databinding.PopupFileEditBindingImpl;
import com.renrovan.bobobrowser.databinding.PopupInputBindingImpl;
import com.renrovan.bobobrowser.databinding.PopupSetNameBindingImpl;
import com.renrovan.bobobrowser.databinding.PopupZipSetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so every instance behaves the same. The layout constants, the two
 * lookup tables and the switch in getDataBinder must all be kept in step for a layout to bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local IDs run from 1 to 42 with no gaps and never use 0. SparseIntArray.get returns 0 for a
     * missing key, so 0 is kept free to mean "not a layout of this mapper". Each value must stay
     * unique and have a matching case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYADDBOOK = 1;

    private static final int LAYOUT_ACTIVITYADDURL = 2;

    private static final int LAYOUT_ACTIVITYCAMERA = 3;

    private static final int LAYOUT_ACTIVITYCROP = 4;

    private static final int LAYOUT_ACTIVITYDISCERNCONTENT = 5;

    private static final int LAYOUT_ACTIVITYFILE = 6;

    private static final int LAYOUT_ACTIVITYHISTORY = 7;

    private static final int LAYOUT_ACTIVITYIMAGEPDF = 8;

    private static final int LAYOUT_ACTIVITYLANGUAGELIST = 9;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 10;

    private static final int LAYOUT_ACTIVITYMAIN = 11;

    private static final int LAYOUT_ACTIVITYMONTHREAD = 12;

    private static final int LAYOUT_ACTIVITYMYSHELF = 13;

    private static final int LAYOUT_ACTIVITYTRANSLATE = 14;

    private static final int LAYOUT_ACTIVITYWORDLIST = 15;

    /**
     * This is the last activity layout. Numbering carries on at 17 for the fra_main layouts, so a
     * new layout is best appended after 42 rather than inserted here, which would shift later
     * values.
     */
    private static final int LAYOUT_ACTIVITYZIP = 16;

    private static final int LAYOUT_FRAMAIN01 = 17;

    private static final int LAYOUT_FRAMAIN02 = 18;

    private static final int LAYOUT_FRAMAIN03 = 19;

    private static final int LAYOUT_FRAMAIN04 = 20;

    private static final int LAYOUT_FRAMAINMY = 21;

    private static final int LAYOUT_FRAGMENTFILE = 22;

    private static final int LAYOUT_FRAGMENTFILERECORDS = 23;

    private static final int LAYOUT_FRAGMENTIDENTIFYRECORDS = 24;

    private static final int LAYOUT_FRAGMENTIMAGEPDF = 25;

    /**
     * The include, item and popup layouts use the same scheme as the activities. Their number only
     * selects a switch case and is never stored in a view or compared to a resource ID.
     */
    private static final int LAYOUT_INCLUDEEMPTY = 26;

    private static final int LAYOUT_INCLUDETITLE = 27;

    private static final int LAYOUT_ITEMFILERECORD = 28;

    private static final int LAYOUT_ITEMHISTORY = 29;

    private static final int LAYOUT_ITEMIDENTIFYRECORD = 30;

    private static final int LAYOUT_ITEMLANGUAGELIST = 31;

    private static final int LAYOUT_ITEMMONTHREAD = 32;

    private static final int LAYOUT_ITEMMYLOCALBOOK = 33;

    private static final int LAYOUT_ITEMSHELF = 34;

    private static final int LAYOUT_ITEMURL = 35;

    private static final int LAYOUT_ITEMWORD = 36;

    private static final int LAYOUT_ITEMZIP = 37;

    private static final int LAYOUT_LAYOUTIMGBAR = 38;

    private static final int LAYOUT_POPUPFILEEDIT = 39;

    private static final int LAYOUT_POPUPINPUT = 40;

    private static final int LAYOUT_POPUPSETNAME = 41;

    /**
     * The highest local ID, 42, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
     * to LayoutIdLookup.layoutIds. Adding layouts beyond it only costs a resize.
     */
    private static final int LAYOUT_POPUPZIPSET = 42;

    /**
     * Keys are R.layout resource IDs and values are the local IDs above. The table is filled once
     * by the static block below when the class is initialized, and getDataBinder only reads it
     * afterward.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Each put pairs a resource with its constant. For example, R.layout.activity_add_book
        // maps to 1, so getDataBinder takes case LAYOUT_ACTIVITYADDBOOK. A layout left out here is
        // never bound by this mapper, even if the switch has a case for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_book, LAYOUT_ACTIVITYADDBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_url, LAYOUT_ACTIVITYADDURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discern_content, LAYOUT_ACTIVITYDISCERNCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file, LAYOUT_ACTIVITYFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pdf, LAYOUT_ACTIVITYIMAGEPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_list, LAYOUT_ACTIVITYLANGUAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_read, LAYOUT_ACTIVITYMONTHREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_shelf, LAYOUT_ACTIVITYMYSHELF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_word_list, LAYOUT_ACTIVITYWORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip, LAYOUT_ACTIVITYZIP);
        // Fragment layouts start here at local ID 17. Each pairs with the binding class of the
        // same stem, such as fra_main_01 with FraMain01BindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_04, LAYOUT_FRAMAIN04);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_records, LAYOUT_FRAGMENTFILERECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify_records, LAYOUT_FRAGMENTIDENTIFYRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_pdf, LAYOUT_FRAGMENTIMAGEPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_record, LAYOUT_ITEMFILERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identify_record, LAYOUT_ITEMIDENTIFYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_list, LAYOUT_ITEMLANGUAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_read, LAYOUT_ITEMMONTHREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_local_book, LAYOUT_ITEMMYLOCALBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelf, LAYOUT_ITEMSHELF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url, LAYOUT_ITEMURL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word, LAYOUT_ITEMWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zip, LAYOUT_ITEMZIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_bar, LAYOUT_LAYOUTIMGBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_file_edit, LAYOUT_POPUPFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input, LAYOUT_POPUPINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_set_name, LAYOUT_POPUPSETNAME);
        // This is the 42nd put, one for each constant. Putting the same resource key twice would
        // overwrite the first value rather than add an entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_zip_set, LAYOUT_POPUPZIPSET);
    }

    /**
     * Builds a new list on each call holding two new mapper instances, so callers get fresh
     * objects every time. The list has exactly two entries, matching its initial capacity.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Written with its full package name because the simple name DataBinderMapperImpl is
        // already taken by this class. The same applies to the next line.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second dependency is another class named DataBinderMapperImpl from a separate
        // package. Its layouts are not in this class's tables, so getDataBinder here returns null
        // for them.
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binds a single root view. For a known layout with the matching tag it returns a new binding.
     * An unknown layout ID gives null, a known layout with no tag throws RuntimeException, and a
     * known layout with any other tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId absent from the table, such as one belonging to a dependency mapper, comes
        // back as 0 from SparseIntArray.get. It then skips straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be ours. An unknown layout whose
            // view has no tag still returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so none falls through to the next. A positive
            // local ID with no case would leave the switch and reach return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDBOOK: {
                    // The literal goes on the left of equals; the comparison is exact and
                    // case-sensitive. A tag that is not a String, or differs by even one
                    // character, never matches and leads to the throw below.
                    if ("layout/activity_add_book_0".equals(tag)) {
                        return new ActivityAddBookBindingImpl(component, view);
                    }
                    // The message appends the received tag through string concatenation, which
                    // uses the tag's toString. This shows which layout's tag actually arrived.
                    throw new IllegalArgumentException("The tag for activity_add_book is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDURL: {
                    if ("layout/activity_add_url_0".equals(tag)) {
                        return new ActivityAddUrlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_url is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERA: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROP: {
                    if ("layout/activity_crop_0".equals(tag)) {
                        return new ActivityCropBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISCERNCONTENT: {
                    if ("layout/activity_discern_content_0".equals(tag)) {
                        return new ActivityDiscernContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discern_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILE: {
                    if ("layout/activity_file_0".equals(tag)) {
                        return new ActivityFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEPDF: {
                    if ("layout/activity_image_pdf_0".equals(tag)) {
                        return new ActivityImagePdfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_pdf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGELIST: {
                    if ("layout/activity_language_list_0".equals(tag)) {
                        return new ActivityLanguageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMONTHREAD: {
                    if ("layout/activity_month_read_0".equals(tag)) {
                        return new ActivityMonthReadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_month_read is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYSHELF: {
                    if ("layout/activity_my_shelf_0".equals(tag)) {
                        return new ActivityMyShelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_shelf is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSLATE: {
                    if ("layout/activity_translate_0".equals(tag)) {
                        return new ActivityTranslateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWORDLIST: {
                    if ("layout/activity_word_list_0".equals(tag)) {
                        return new ActivityWordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_word_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYZIP: {
                    if ("layout/activity_zip_0".equals(tag)) {
                        return new ActivityZipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip is invalid. Received: " + tag);
                }
                // Same pattern for fragment layouts. For example, with R.layout.fra_main_01 the
                // lookup gives 17, and a root view tagged "layout/fra_main_01_0" yields
                // FraMain01BindingImpl.
                case  LAYOUT_FRAMAIN01: {
                    if ("layout/fra_main_01_0".equals(tag)) {
                        return new FraMain01BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN02: {
                    if ("layout/fra_main_02_0".equals(tag)) {
                        return new FraMain02BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN03: {
                    if ("layout/fra_main_03_0".equals(tag)) {
                        return new FraMain03BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAIN04: {
                    if ("layout/fra_main_04_0".equals(tag)) {
                        return new FraMain04BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILE: {
                    if ("layout/fragment_file_0".equals(tag)) {
                        return new FragmentFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILERECORDS: {
                    if ("layout/fragment_file_records_0".equals(tag)) {
                        return new FragmentFileRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file_records is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIDENTIFYRECORDS: {
                    if ("layout/fragment_identify_records_0".equals(tag)) {
                        return new FragmentIdentifyRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_identify_records is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMAGEPDF: {
                    if ("layout/fragment_image_pdf_0".equals(tag)) {
                        return new FragmentImagePdfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_pdf is invalid. Received: " + tag);
                }
                // The include_empty and include_title layouts follow the same check. Their root
                // view still needs its own exact tag to get a binding here.
                case  LAYOUT_INCLUDEEMPTY: {
                    if ("layout/include_empty_0".equals(tag)) {
                        return new IncludeEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDETITLE: {
                    if ("layout/include_title_0".equals(tag)) {
                        return new IncludeTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFILERECORD: {
                    if ("layout/item_file_record_0".equals(tag)) {
                        return new ItemFileRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_file_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORY: {
                    if ("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIDENTIFYRECORD: {
                    if ("layout/item_identify_record_0".equals(tag)) {
                        return new ItemIdentifyRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_identify_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLANGUAGELIST: {
                    if ("layout/item_language_list_0".equals(tag)) {
                        return new ItemLanguageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMONTHREAD: {
                    if ("layout/item_month_read_0".equals(tag)) {
                        return new ItemMonthReadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_month_read is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMYLOCALBOOK: {
                    if ("layout/item_my_local_book_0".equals(tag)) {
                        return new ItemMyLocalBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_local_book is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHELF: {
                    if ("layout/item_shelf_0".equals(tag)) {
                        return new ItemShelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shelf is invalid. Received: " + tag);
                }
                // Worked case: an item_url view tagged "layout/item_url_0" yields
                // ItemUrlBindingImpl. The same view tagged "layout/item_zip_0" throws, even though
                // that tag is valid for local ID 37, because only the tag of the requested layout
                // is accepted.
                case  LAYOUT_ITEMURL: {
                    if ("layout/item_url_0".equals(tag)) {
                        return new ItemUrlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_url is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWORD: {
                    if ("layout/item_word_0".equals(tag)) {
                        return new ItemWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMZIP: {
                    if ("layout/item_zip_0".equals(tag)) {
                        return new ItemZipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_zip is invalid. Received: " + tag);
                }
                // A layout_img_bar root view must carry the tag "layout/layout_img_bar_0". The
                // repeated "layout" in the string is part of the resource name, not a second
                // prefix.
                case  LAYOUT_LAYOUTIMGBAR: {
                    if ("layout/layout_img_bar_0".equals(tag)) {
                        return new LayoutImgBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_img_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPFILEEDIT: {
                    if ("layout/popup_file_edit_0".equals(tag)) {
                        return new PopupFileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_file_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPINPUT: {
                    if ("layout/popup_input_0".equals(tag)) {
                        return new PopupInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_input is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPSETNAME: {
                    if ("layout/popup_set_name_0".equals(tag)) {
                        return new PopupSetNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_set_name is invalid. Received: " + tag);
                }
                // This is the last case, local ID 42. A new layout needs a case added after it
                // with its own tag literal, binding class and error message.
                case  LAYOUT_POPUPZIPSET: {
                    if ("layout/popup_zip_set_0".equals(tag)) {
                        return new PopupZipSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_zip_set is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local ID is 0, meaning the layout is not handled by this mapper.
        // Null is the signal that no binding was made here.
        return null;
    }

    /**
     * Multi-view variant. It returns null for a null or empty array and for unknown layouts. For a
     * known layout it throws if the first view has no tag; otherwise it still returns null,
     * because no switch follows the check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read. It avoids a NullPointerException on a null
        // array and an index error on an empty one.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same table lookup as the single-view method, so an unknown layoutId again gives 0
        // and skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for both known and unknown layouts once the tag check passes, so the caller
        // always gets null from this method.
        return null;
    }

    /**
     * The reverse of getDataBinder's tag check: a tag string maps to a resource ID. For example,
     * getLayoutId("layout/popup_input_0") returns R.layout.popup_input, while the bare name
     * "popup_input" returns 0 because keys must match exactly.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the table is touched, the same result as any unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // The null check comes first because unboxing a null Integer would throw a
        // NullPointerException. A missing key therefore yields 0, the same value used elsewhere to
        // mean "not ours".
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding property number into its name. For example, 1 gives "onClickListener" and 3
     * gives "titleStr". Any number outside 0 to 3 returns null, as SparseArray.get does for an
     * absent key, and nothing here guards against that.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Reading brIds is the first use of BrIdLookup, which triggers its static initializer if
        // it has not run yet.
        String tmpVal = BrIdLookup.brIds.get(localId);
        return tmpVal;
    }

    /**
     * Its static block runs once, when brIds is first accessed, under normal Java class
     * initialization. The name table is built only when convertBrIdToString is first called, not
     * when the mapper is created.
     */
    private static class BrIdLookup {
        /**
         * The capacity of 4 equals the number of entries put below.
         */
        static final SparseArray<String> brIds = new SparseArray<String>(4);

        static {
            // Entry 0, "_all", sits beside three named properties. These numbers must match the
            // property numbers the binding classes use when they report changes, or the returned
            // names will be wrong.
            brIds.put(0, "_all");
            brIds.put(1, "onClickListener");
            brIds.put(2, "titleRight");
            brIds.put(3, "titleStr");
        }
    }

    /**
     * Uses the same once-only static initialization as BrIdLookup. The 42-entry map is built on
     * the first getLayoutId call.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, and each value is a
         * resource ID also used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A round trip from tag to
         * resource ID, then to local ID, then back to the tag check succeeds for every one of the
         * 42 layouts.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(42);

        static {
            // Example: "layout/activity_add_book_0" maps to R.layout.activity_add_book. Passing
            // that resource ID to getDataBinder gives local ID 1, whose case expects this same
            // string.
            layoutIds.put("layout/activity_add_book_0", R.layout.activity_add_book);
            layoutIds.put("layout/activity_add_url_0", R.layout.activity_add_url);
            layoutIds.put("layout/activity_camera_0", R.layout.activity_camera);
            layoutIds.put("layout/activity_crop_0", R.layout.activity_crop);
            layoutIds.put("layout/activity_discern_content_0", R.layout.activity_discern_content);
            layoutIds.put("layout/activity_file_0", R.layout.activity_file);
            layoutIds.put("layout/activity_history_0", R.layout.activity_history);
            layoutIds.put("layout/activity_image_pdf_0", R.layout.activity_image_pdf);
            layoutIds.put("layout/activity_language_list_0", R.layout.activity_language_list);
            layoutIds.put("layout/activity_launcher_0", R.layout.activity_launcher);
            layoutIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutIds.put("layout/activity_month_read_0", R.layout.activity_month_read);
            layoutIds.put("layout/activity_my_shelf_0", R.layout.activity_my_shelf);
            layoutIds.put("layout/activity_translate_0", R.layout.activity_translate);
            layoutIds.put("layout/activity_word_list_0", R.layout.activity_word_list);
            layoutIds.put("layout/activity_zip_0", R.layout.activity_zip);
            layoutIds.put("layout/fra_main_01_0", R.layout.fra_main_01);
            layoutIds.put("layout/fra_main_02_0", R.layout.fra_main_02);
            layoutIds.put("layout/fra_main_03_0", R.layout.fra_main_03);
            layoutIds.put("layout/fra_main_04_0", R.layout.fra_main_04);
            layoutIds.put("layout/fra_main_my_0", R.layout.fra_main_my);
            layoutIds.put("layout/fragment_file_0", R.layout.fragment_file);
            layoutIds.put("layout/fragment_file_records_0", R.layout.fragment_file_records);
            layoutIds.put("layout/fragment_identify_records_0", R.layout.fragment_identify_records);
            layoutIds.put("layout/fragment_image_pdf_0", R.layout.fragment_image_pdf);
            layoutIds.put("layout/include_empty_0", R.layout.include_empty);
            layoutIds.put("layout/include_title_0", R.layout.include_title);
            layoutIds.put("layout/item_file_record_0", R.layout.item_file_record);
            layoutIds.put("layout/item_history_0", R.layout.item_history);
            layoutIds.put("layout/item_identify_record_0", R.layout.item_identify_record);
            layoutIds.put("layout/item_language_list_0", R.layout.item_language_list);
            layoutIds.put("layout/item_month_read_0", R.layout.item_month_read);
            layoutIds.put("layout/item_my_local_book_0", R.layout.item_my_local_book);
            layoutIds.put("layout/item_shelf_0", R.layout.item_shelf);
            layoutIds.put("layout/item_url_0", R.layout.item_url);
            layoutIds.put("layout/item_word_0", R.layout.item_word);
            layoutIds.put("layout/item_zip_0", R.layout.item_zip);
            layoutIds.put("layout/layout_img_bar_0", R.layout.layout_img_bar);
            layoutIds.put("layout/popup_file_edit_0", R.layout.popup_file_edit);
            layoutIds.put("layout/popup_input_0", R.layout.popup_input);
            layoutIds.put("layout/popup_set_name_0", R.layout.popup_set_name);
            // This is the last of 42 entries. Adding a layout needs an entry here, a put in
            // INTERNAL_LAYOUT_ID_LOOKUP, a new constant and a switch case, all using the same tag
            // string.
            layoutIds.put("layout/popup_zip_set_0", R.layout.popup_zip_set);
        }
    }


}
