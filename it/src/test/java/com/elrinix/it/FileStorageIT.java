/*
 * Integration tests that drive the file server at /file-storage and the platform's /oa/file
 * attachments over HTTP through a Browser, checking storage, serving, viewing, downloads, deletion
 * and video thumbnails. Each upload goes through upload(), which reads the FileInfo JSON from the
 * FILEINFO_JSON query parameter of the URI the response ends at. field() then pulls single values
 * from that JSON, and stored() rebuilds the stored relative name from them. The platform test is
 * order-dependent: it checks the upload dialog before any storage server is saved, then saves one,
 * uploads, reconfigures the remote platform and finally deletes.
 */
package com.elrinix.it;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The file server at /file-storage, as the browser reaches it, and the platform's attachments at /oa/file. */
public class FileStorageIT {

    private static final String FS = "/file-storage";

    private final Browser browser = new Browser();

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A field of a JSON text (quotes possibly escaped), or null. */
    private static String field(String json, String name) {
        // An optional backslash before each quote lets this match plain JSON and JSON embedded as
        // an escaped string. The opening quote of the value is optional, so {"size":5} yields "5".
        // The capture stops at a quote, backslash, comma or closing brace, and only the first
        // occurrence of the key is returned.
        Matcher m = Pattern.compile("\\\\?\"" + name + "\\\\?\":\\\\?\"?([^\"\\\\,}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** Uploads one file and returns the FileInfo JSON the server sends back to BACK_URL (here its upload page). */
    private String upload(String field, String name, byte[] content) throws Exception {
        HttpResponse<String> back = browser.upload(FS + "/upload?BACK_URL=" + enc(Browser.BASE + FS + "/upload"), field, name, content);
        assertEquals(200, back.statusCode());
        String query = back.uri().getRawQuery();
        // Everything up to FILEINFO_JSON= and from the next & on is dropped before URL-decoding.
        // If that parameter is absent, the whole query is decoded instead.
        return URLDecoder.decode(query.replaceFirst("^.*FILEINFO_JSON=", "").replaceFirst("&.*", ""), StandardCharsets.UTF_8);
    }

    private static String stored(String json) {
        // For path "a/", newName "x1" and originalFormat "txt", this gives "a/x1.txt".
        return field(json, "path") + field(json, "newName") + "." + field(json, "originalFormat");
    }

    @Test
    public void uploadStoresFilesAndRefusesOversizeAndForbiddenTypes() throws Exception {
        String json = upload("fileInput", "notes.txt", "hello".getBytes(StandardCharsets.UTF_8));
        // The original name comes back without its extension.
        assertEquals("notes", field(json, "originalName"));
        assertEquals("5", field(json, "size"));
        assertEquals("hello", browser.get(FS + "/files/" + stored(json)).body());

        // imgFile is a second accepted field name, and the .PNG extension comes back lowercased.
        String kindEditor = upload("imgFile", "pic.PNG", new byte[] {1, 2, 3});
        assertEquals("png", field(kindEditor, "originalFormat"));
        assertArrayEquals(new byte[] {1, 2, 3}, browser.bytes(FS + "/files/" + stored(kindEditor)).body());

        // One byte over 10 MiB, i.e. 10,485,761 bytes. A refused upload still ends in a 200
        // response; it shows up only as JSON without originalName.
        assertNull(field(upload("fileInput", "big.txt", new byte[10 * 1024 * 1024 + 1]), "originalName"));
        assertNull(field(upload("fileInput", "run.exe", new byte[] {1}), "originalName"));
    }

    @Test
    public void viewsDownloadsAndDeletesAFile() throws Exception {
        // The non-ASCII name exercises the Content-Disposition encoding below.
        String json = upload("fileInput", "report报告.txt", "report".getBytes(StandardCharsets.UTF_8));

        HttpResponse<String> view = browser.get(FS + "/file-view?FILE_JSON=" + enc(json));
        assertEquals("report", view.body());
        // Viewing serves the file inline, so no Content-Disposition header is sent.
        assertTrue(view.headers().firstValue("Content-Disposition").isEmpty());

        // asked as a browser does on plain HTTP (HTTP/1.1), which takes the name's UTF-8 bytes in the header
        HttpResponse<String> download = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(
                HttpRequest.newBuilder(URI.create(Browser.BASE + FS + "/download?FILE_JSON=" + enc(json))).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals("report", download.body());
        // The client reads header bytes as ISO-8859-1, one char per byte. Re-encoding to
        // ISO-8859-1 recovers the raw bytes, and reading those as UTF-8 gives back the original
        // name.
        assertEquals("attachment; filename=report报告.txt", new String(download.headers().firstValue("Content-Disposition").orElse("")
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));

        assertEquals("true", browser.post(FS + "/delete", "FILE_PATH", stored(json)).body());
        assertEquals(404, browser.get(FS + "/files/" + stored(json)).statusCode());
    }

    @Test
    public void anUploadedVideoGetsAThumbnail() throws Exception {
        Path video = Files.createTempFile("clip", ".avi");
        // Needs ffmpeg on the PATH; it writes a 3-second 160x120 test pattern at 24 fps as MPEG-4.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=3:size=160x120:rate=24", "-c:v", "mpeg4", video.toString()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        String json = upload("fileInput", "clip.avi", Files.readAllBytes(video));

        // The thumbnail is expected beside the video under the same path and newName, with a .jpg
        // extension.
        String thumbnail = FS + "/files/" + field(json, "path") + field(json, "newName") + ".jpg";
        HttpResponse<byte[]> jpg = browser.bytes(thumbnail);
        // The thumbnail may appear after the upload returns, so this retries up to 60 times at 500
        // ms, about 30 seconds in all.
        for (int i = 0; i < 60 && jpg.statusCode() != 200; i++) {
            Thread.sleep(500);
            jpg = browser.bytes(thumbnail);
        }
        assertEquals(200, jpg.statusCode());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, jpg.body()[0]);
        assertEquals((byte) 0xD8, jpg.body()[1]);
    }

    @Test
    public void attachmentsFromThePlatform() throws Exception {
        Browser oa = Browser.signIn("admin", "/oa/");
        // the upload dialog, opened before any storage server is set up
        assertTrue(oa.get("/oa/file/upload").body().contains("id=\"error-msg\""));
        // the first storage server saved becomes the current one
        oa.post("/oa/setup/storage", "name", "it", "visitUrl", Browser.BASE);

        String kindEditor = oa.get("/oa/file/kingEditorUpload?callFunc=done").body();
        // The editor endpoint answers with an upload URL carrying a numeric STORAGE_ID and passing
        // callFunc through.
        assertTrue(kindEditor, kindEditor.matches(Pattern.quote(Browser.BASE + FS + "/upload?STORAGE_ID=") + "\\d+&callFunc=done"));

        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(oa.get("/oa/file/upload").body());
        assertTrue(action.find());
        // The form action is HTML-escaped, so &amp; is turned back into & before posting.
        String end = oa.upload(action.group(1).replace("&amp;", "&"), "fileInput", "plan.txt", "plan".getBytes(StandardCharsets.UTF_8)).body();
        String fileId = field(end, "fileId");
        // The url value has JSON-escaped slashes.
        assertEquals("plan", oa.get(field(end, "url").replace("\\/", "/")).body());

        String download = field(oa.post("/oa/file/download/" + fileId).body(), "msg");
        assertEquals("plan", oa.get(download).body());
        // the remote platform is the one set up (here this platform's own domain and remote port), not one the caller names
        oa.post("/oa/setup/system", "platform_domain", Browser.BASE, "platform_remote_port", "8080");
        String remote = field(oa.post("/oa/file/download-remote/" + fileId, "url", "localhost", "port", "8080").body(), "msg");
        assertEquals("attachment; filename=plan.txt", oa.get(remote).headers().firstValue("Content-Disposition").orElse(""));
        // Asking without url and port yields the same link, so the url and port given at 127 did
        // not change it.
        assertEquals(remote, field(oa.post("/oa/file/download-remote/" + fileId).body(), "msg"));
        String view = field(oa.post("/oa/file/file-view/" + fileId).body(), "msg");
        assertEquals("plan", oa.get(view).body());

        // Sent as a POST with _method=DELETE standing in for the DELETE verb.
        assertEquals("true", field(oa.post("/oa/file/delete/" + fileId, "_method", "DELETE").body(), "success"));
        assertEquals("false", field(oa.post("/oa/file/download/" + fileId).body(), "success"));
        assertEquals(404, oa.get(view).statusCode());
    }
}
