package app.media;

import java.util.Objects;

/**
 * 媒体源
 *
 *
 *
 */
public final class MediaSource
{

    /**
     * uri: music url path or local path
     */
    public String uri;

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MediaSource that = (MediaSource) o;
        // Equality rests only on uri. A null uri is accepted here, as in hashCode.
        return Objects.equals(uri, that.uri);
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(uri);
    }
}
