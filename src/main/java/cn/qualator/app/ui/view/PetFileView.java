/*
 * Callbacks for a list of PetFile entries and an error notification that carries no data.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface PetFileView {

    void showPetFiles(BaseResponse<List<PetFile>> data);

    void onError();

}
