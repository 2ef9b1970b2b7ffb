// Stand-in for the jobhelp app's backend, which can't be had here: picture uploads.
package com.belbevel.jobhelp.stubserver;

import java.util.List;

/**
 * dealImage/uploadImage.do, the shared upload the app's pictures go through (a note's photos via
 * PublishDongTaiPresenter.updatePortrait, a task step's photo via PublishTaskPresenter.updatePic):
 * keeps the file in the store and answers its URL (CommonStringResp / PicResponBean resultObject),
 * served back at GET /files/{id}/{name}.
 */
public final class UploadApi {

    private UploadApi() {
    }

    public static void install(StubServer server) {
        final Store store = server.store();
        server.post("dealImage/uploadImage.do", req -> upload(store, req));
    }

    /** POST multipart dealImage/uploadImage.do, the picture in a file part ("multipartFile"). */
    static Result upload(Store store, Request req) throws ApiException {
        List<Request.Part> files = req.files();
        if (files.isEmpty() || files.get(0).data.length == 0) throw new ApiException("请选择要上传的图片");
        Request.Part p = files.get(0);
        Store.StoredFile f = store.saveFile(p.filename, p.contentType, p.data);
        return Result.ok(req.url(f.path()), "上传成功");
    }
}
