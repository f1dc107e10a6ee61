/*
 * Web page fragment that turns browser downloads into an in-app download screen. The file name is
 * taken from the URL's file_name query parameter, URL-decoded and cut to its last path component,
 * and the local path is built in the app download directory. Links opened in a new page get
 * another instance of this fragment with the same arguments.
 */
package app.industry;

import android.os.Build;
import android.os.Bundle;
import android.webkit.DownloadListener;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.product_introduction.ProductIntFileDownloadFragment;
import com.garsadex.pom.module.web.AgentWebFragment;

import d.h.b.d.d.a.CommonUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import app.config.AppPaths;

import java.io.File;
import java.net.URLDecoder;

public  class ProductIntroFragment extends AgentWebFragment {

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // From API 24 on, the web view steps back a page before the download is handled.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
                    goBack();
                String debugInfo = "url: " + url +
                        "\nuserAgent: " + userAgent +
                        "\ncontentDisposition: " + contentDisposition +
                        "\nmimetype: " + mimetype +
                        "\ncntentLength: " + contentLength;
                // Logs every download parameter the web view supplied.
                CommonUtils.log(debugInfo, new Object[0]);
                String filename = CommonUtils.parseQuery(url).params.get("file_name");
                if(filename == null || filename.isEmpty())
                    filename = "unknown_filename";
                // Only the last path segment is kept; for example a%2Fb%2Freport.pdf decodes to
                // a/b/report.pdf and becomes report.pdf.
                filename = new File(URLDecoder.decode(filename)).getName();
                // A name that decodes to "/" yields an empty last segment, and "." or ".." would
                // name a directory, so each falls back to the default name.
                if(filename.isEmpty() || filename.equals(".") || filename.equals(".."))
                    filename = "unknown_filename";
                DownloadFileBean fileBean = new DownloadFileBean();
                fileBean.setRemotePath(url);
                fileBean.setFileName(filename);
                // The name is appended with no separator, so downloadDir must already end with
                // one.
                fileBean.setLocalPath(AppPaths.downloadDir + fileBean.getFileName());
                startFragment(ProductIntFileDownloadFragment.newInstance(fileBean, false, false,
                        "市场机会"));
            }
        };
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.zoomin_fadein, R.anim.zoomout_fadeout);
    }

    @Override
    public void openInNewPage(Bundle args) {
        ProductIntroFragment fragment = new ProductIntroFragment();
        fragment.setArguments(args);
        startFragment(fragment);
    }

}
