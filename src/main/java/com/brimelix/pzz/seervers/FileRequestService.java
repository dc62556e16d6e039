/*
 * Declares the Retrofit multipart POST that uploads a list of prepared image parts to files/upload
 * and returns FileModel records inside FileResponseData.
 */
package com.brimelix.pzz.seervers;

import com.brimelix.pzz.common.FileResponseData;
import com.brimelix.pzz.models.FileModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileRequestService {

    @Multipart
    @POST("files/upload")
    Call<FileResponseData<List<FileModel>>> uploadImage(@Part List<MultipartBody.Part> imageList);
}
